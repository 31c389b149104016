/*
 * Reads GPS coordinates from a photo's EXIF tags and turns them into signed decimal degrees. It
 * can also look up a street address for a point and strip GPS tags from an image.
 * getImageLocationInfo passes each raw tag through convertRationalLatLonToFloat and returns
 * Pair(lat, lon), which is the shape getAddress takes.
 */
package com.obsavel.framework.common.utils

import android.content.Context
import android.location.Geocoder
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

object ImageLocationUtils {
    private fun convertRationalLatLonToFloat(
        rationalString: String,
        ref: String?
    ): Double {
        // Expects three comma-separated rationals for degrees, minutes and seconds. For example
        // "40/1,26/1,4600/100" with ref "N" gives 40 + 26/60 + 46/3600 ≈ 40.4461. Any parse error
        // returns 0.0.
        return try {
            val parts =
                rationalString.split(",")

            val pair1 = parts[0].split("/")
            var result = pair1[0].trim().toDouble() / pair1[1].trim().toDouble()

            val pair2 = parts[1].split("/")
            result += pair2[0].trim().toDouble() / pair2[1].trim().toDouble() / 60.0

            val pair3 = parts[2].split("/")
            result += pair3[0].trim().toDouble() / pair3[1].trim()
                .toDouble() / 3600.0

            // Only S and W make the value negative, so a null ref leaves it positive.
            if (ref == "S" || ref == "W") {
                result *= -1
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    fun getAddress(context: Context, coordinates: Pair<Double, Double>): String {
        try {
            val geocoder = Geocoder(context)
            val addresses = geocoder.getFromLocation(
                coordinates.first, coordinates.second, 1
            )
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                val addressFragments = ArrayList<String>()
                // maxAddressLineIndex is -1 when the address has no lines, so the range is empty
                // and the result is "".
                for (i in 0..address.maxAddressLineIndex) {
                    addressFragments.add(address.getAddressLine(i))
                }
                return addressFragments.joinToString(separator = ", ")
            }
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }
        return ""
    }

    fun getImageLocationInfo(imagePath: String): Pair<Double, Double>? {
        // Returns null when the path is not a regular file or when either coordinate tag is
        // missing, but a missing ref tag alone still gives a positive value.
        if (!File(imagePath).isFile) return null
        val exifInterface = ExifInterface(imagePath)
        val latValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
        val latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
        val lonValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
        val lonRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
        if (latValue != null && lonValue != null) {
            val lat = convertRationalLatLonToFloat(latValue, latRef)
            val lon = convertRationalLatLonToFloat(lonValue, lonRef)
            return Pair(lat, lon)
        }
        return null
    }

    //移除图片GPS
    fun removeImageGpsMsg(imagePath: String) {
        //移除图片GPS
        try {
            val exif = ExifInterface(imagePath)
            // Setting a tag to null removes it, and this clears position, altitude, timestamp and
            // processing method.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, null)
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, null)
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null)
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, null)
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, null)
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, null)
            exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, null)
            exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, null)
            // saveAttributes rewrites the image file in place; an IOException is only logged, so
            // the caller cannot tell whether the tags were removed.
            exif.saveAttributes()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
