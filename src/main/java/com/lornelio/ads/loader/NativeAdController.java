/*
 * Drives native ads after loading: image prefetch and display, exposure and click tracking,
 * install attribution and bitmap cleanup. Events (type 2 on first exposure, 3 on first click, 4 on
 * install) are appended to a JSON array kept as a string in CacheStore and uploaded by
 * reportToServer once ten accumulate, when an install is seen, or at initReportAdsData; each path
 * clears the cache before uploading. Bitmaps are shared through GlobalConfig.bitmapCache keyed by
 * URL, while GlobalConfig.bitmapViewers records which ads display each URL so onDestroy recycles
 * only what no other ad shows. Clicked ads are kept in GlobalConfig.clickedAds by package name so
 * recordAdsInstallEvent can match an install to its ad.
 */
package com.lornelio.ads.loader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lornelio.ads.IAdListener;
import com.lornelio.ads.INativeAdListener;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.internal.util.AdLog;
import com.lornelio.ads.internal.util.CacheStore;
import com.lornelio.ads.internal.util.TaskExecutors;
import com.lornelio.ads.internal.core.GlobalConfig;
import com.lornelio.ads.internal.core.HttpClient;
import com.lornelio.ads.internal.core.UrlProvider;
import com.obsavel.libenjoyads.enjoy.R;

import java.net.URI;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告控制器
 */
public class NativeAdController implements INativeAdListener{

    /**
     * Replaced by every showImages call on the calling thread; the background download of that
     * call posts its view update through it.
     */
    private Handler handler=null;

    /**
     * dataList is put as a string holding the serialized event array, so the server receives it as
     * one JSON string value, not as a nested array.
     */
    private String buildReportJson(String appId, String dataList) throws JSONException {
        JSONObject root = new JSONObject();
        root.put("appId", appId);
        root.put("dataList", dataList);
        root.put("version", "1.0.2");
        root.put("lang", GlobalConfig.language);
        return root.toString();
    }

    /**
     * Blocking POST, so it runs only on executor threads here. On a retCode other than 1, an
     * unsuccessful or empty answer, or any exception, the batch is written back to the report cache
     * and replaces whatever is there. That is why callers clear the cache before calling.
     */
    private void reportToServer(String dataList) {
        try {
            String requestUrl = UrlProvider.getBaseUrl() + "/clientAd/reportAdData.html?osType=1";
            String res = HttpClient.unwrap(HttpClient.post(requestUrl, buildReportJson(GlobalConfig.appId, dataList)));
            if (res != null) {
                JSONObject jsonObject = new JSONObject(res);
                int retCode = jsonObject.has("retCode") ? jsonObject.getInt("retCode") : 0;
                if (retCode == 1) {
                    AdLog.log("上报成功，此时数据=" + CacheStore.getReportCache(GlobalConfig.context));
                } else {
                    AdLog.log("上报失败=" + dataList);
                    CacheStore.saveReportCache(GlobalConfig.context, dataList);
                }
            } else {
                CacheStore.saveReportCache(GlobalConfig.context, dataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.log("上报失败Exception=" + e+"--数据="+dataList);
            CacheStore.saveReportCache(GlobalConfig.context, dataList);
        }
    }

    @Override
    public void initReportAdsData() {
        TaskExecutors.getExecutor(1, "native").execute(new Runnable() {
            @Override
            public void run() {
                // Starts empty, so a missing or empty cache gives length 0 and nothing is sent.
                JSONArray jsonArray = new JSONArray();
                try {
                    String reportCache = CacheStore.getReportCache(GlobalConfig.context);
                    if(reportCache!=null&&!"".equals(reportCache)){
                        jsonArray = new JSONArray(reportCache);
                    }

                    String data = jsonArray.toString();
                    if (jsonArray.length() > 0) {
                        AdLog.log("初始化上报数据=" + data);
                        // The cache is cleared before the upload because a failed upload saves
                        // this same batch back; if parsing the cache throws, the cache stays as it
                        // was.
                        CacheStore.saveReportCache(GlobalConfig.context, "");
                        reportToServer(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void loadImages(final int imageType, final NativeAd ad) {
        TaskExecutors.getExecutor(1, "native").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap icon = null;
                    Bitmap image = null;
                    Bitmap screen = null;

                    // imageType 0, 1 and 2 select the icon, the main image and the screen image;
                    // any other value prefetches all three. Only URLs missing from the cache are
                    // downloaded, and no viewer is recorded, so a prefetched bitmap stays cached
                    // until some ad's onDestroy for that URL removes it.
                    if (imageType == 0) {
                        if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl())) {
                            if (!GlobalConfig.bitmapCache.containsKey(ad.getIconUrl())) {
                                //加载
                                icon = HttpClient.downloadBitmap(ad.getIconUrl());
                            }
                        }
                    } else if (imageType == 1) {
                        if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl())) {
                            if (!GlobalConfig.bitmapCache.containsKey(ad.getImageUrl())) {
                                image = HttpClient.downloadBitmap(ad.getImageUrl());
                            }
                        }
                    } else if (imageType == 2) {
                        if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl())) {
                            if (!GlobalConfig.bitmapCache.containsKey(ad.getScreenUrl())) {
                                screen = HttpClient.downloadBitmap(ad.getScreenUrl());
                            }
                        }
                    }else{
                        if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl())) {
                            if (!GlobalConfig.bitmapCache.containsKey(ad.getIconUrl())) {
                                //加载
                                icon = HttpClient.downloadBitmap(ad.getIconUrl());
                            }
                        }
                        if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl())) {
                            if (!GlobalConfig.bitmapCache.containsKey(ad.getImageUrl())) {
                                image = HttpClient.downloadBitmap(ad.getImageUrl());
                            }
                        }
                        if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl())) {
                            if (!GlobalConfig.bitmapCache.containsKey(ad.getScreenUrl())) {
                                screen = HttpClient.downloadBitmap(ad.getScreenUrl());
                            }
                        }
                    }

                    // The cache is filled only after every requested download has finished; a null
                    // result leaves no entry, so a later call tries again. If one download throws,
                    // none of the bitmaps from this call are cached.
                    if (icon != null) {
                        GlobalConfig.bitmapCache.put(ad.getIconUrl(), icon);
                    }
                    if (image != null) {
                        GlobalConfig.bitmapCache.put(ad.getImageUrl(), image);
                    }
                    if (screen != null) {
                        GlobalConfig.bitmapCache.put(ad.getScreenUrl(), screen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAdClick(NativeAd ad,View view) {
        // startActivity below needs this context, so a click on a view without one is ignored.
        if(view.getContext()==null){
            return;
        }
        try {
            // Only the first click records a type 3 event and stores the ad in clickedAds under
            // its package name, where recordAdsInstallEvent looks it up; later clicks only open
            // the intent.
            if(!ad.isClick()){
                ad.setClick(true);
                recordAdsEvent(ad, 3);
                GlobalConfig.clickedAds.put(ad.getPackageName(),ad);
            }
            // An installed package opens through its launcher intent; otherwise a market details
            // intent for the package is built.
            Intent intent = GlobalConfig.context.getPackageManager().getLaunchIntentForPackage(ad.getPackageName());
            if (intent == null) {
                intent = new Intent();
                Intent intentHuawei = GlobalConfig.context.getPackageManager().getLaunchIntentForPackage("com.huawei.appmarket");
                // The market intent is pinned to the manufacturer's own store only when the device
                // reports that manufacturer and that store is installed; otherwise the system
                // chooses a handler for the market URI.
                if ("HUAWEI".equals(GlobalConfig.manufacturer) && intentHuawei != null) {
                    intent.setPackage("com.huawei.appmarket");
                }
                //跳转到应用市场
                intent.setData(Uri.parse("market://details?id=" + ad.getPackageName()));
                // NEW_TASK is added only to the market intent; the launcher intent keeps the flags
                // the package manager gave it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // ACTION_VIEW is set on both intents, replacing the launcher intent's own action.
            intent.setAction(Intent.ACTION_VIEW);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            // An exception from startActivity, for instance when no activity handles the intent,
            // is swallowed, so the click then opens nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(final NativeAd ad) {
        // Each bitmap is removed from the cache before it is recycled, so later showImages or
        // loadImages calls download a new one instead of reusing a recycled bitmap. A bitmap that
        // another ad's view still shows stays cached and is not recycled.
        TaskExecutors.getExecutor(1, "native").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ad.getIconUrl() != null && !"".equals(ad.getIconUrl())) {
                        // shownByOtherAd runs first and removes this ad from the URL's viewer set,
                        // so the last ad destroyed is the one that recycles; e.g. two ads showing
                        // the same icon: the first destroy leaves it cached, the second removes
                        // and recycles it.
                        if (!shownByOtherAd(ad, ad.getIconUrl()) && GlobalConfig.bitmapCache.containsKey(ad.getIconUrl())) {
                            Bitmap bitmap = GlobalConfig.bitmapCache.get(ad.getIconUrl());
                            GlobalConfig.bitmapCache.remove(ad.getIconUrl());
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    }
                    if (ad.getImageUrl() != null && !"".equals(ad.getImageUrl())) {
                        // Same viewer check and remove-then-recycle order as for the icon, applied
                        // to the main image URL.
                        if (!shownByOtherAd(ad, ad.getImageUrl()) && GlobalConfig.bitmapCache.containsKey(ad.getImageUrl())) {
                            Bitmap bitmap = GlobalConfig.bitmapCache.get(ad.getImageUrl());
                            GlobalConfig.bitmapCache.remove(ad.getImageUrl());
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    }

                    if (ad.getScreenUrl() != null && !"".equals(ad.getScreenUrl())) {
                        // Same handling for the screen image URL.
                        if (!shownByOtherAd(ad, ad.getScreenUrl()) && GlobalConfig.bitmapCache.containsKey(ad.getScreenUrl())) {
                            Bitmap bitmap = GlobalConfig.bitmapCache.get(ad.getScreenUrl());
                            GlobalConfig.bitmapCache.remove(ad.getScreenUrl());
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Takes ad off the views that show url's image; true while another ad's view still shows it. */
    private static boolean shownByOtherAd(NativeAd ad, String url) {
        // With no viewer set, no view ever registered this URL through showImages, so nothing
        // keeps the bitmap from being recycled.
        Set<NativeAd> viewers = GlobalConfig.bitmapViewers.get(url);
        if (viewers == null) {
            return false;
        }
        // Removing before the emptiness check means an ad destroyed twice, or one that never
        // registered, is not counted as another viewer.
        viewers.remove(ad);
        return !viewers.isEmpty();
    }

    @Override
    public void recordAdsEvent(final NativeAd ad, final int type) {
        TaskExecutors.getExecutor(1, "native").execute(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();
                try {
                    String reportCache = CacheStore.getReportCache(GlobalConfig.context);
                    // The time field is milliseconds since reportTime, e.g. reportTime 1000 and
                    // clock 5000 give 4000; when the difference is not positive the absolute
                    // current time is sent instead.
                    long reportTime = CacheStore.getReportTime(GlobalConfig.context);
                    if(reportCache!=null&&!"".equals(reportCache)){
                        jsonArray = new JSONArray(reportCache);
                    }
                    JSONObject root = new JSONObject();
                    root.put("advertId", ad.getPlacementId());
                    root.put("adId", ad.getAdId());
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - reportTime;
                    root.put("time", timeDiff > 0 ? timeDiff : currentTime);
                    root.put("type", type);
                    AdLog.log("记录事件="+root.toString());
                    // Putting at index length appends the new event after the cached ones.
                    jsonArray.put(jsonArray.length(), root);
                    String data = jsonArray.toString();
                    // The tenth event triggers the upload: with nine cached, appending makes
                    // length 10, the cache is cleared and the whole batch is posted; below that
                    // the grown array is written back for later.
                    if (jsonArray.length() > 9) {
                        AdLog.log("大于等于10个数据上报=" + data);
                        CacheStore.saveReportCache(GlobalConfig.context, "");
                        reportToServer(data);
                    } else {
                        CacheStore.saveReportCache(GlobalConfig.context, data);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void recordAdsInstallEvent(final Context context, final Intent intent) {
        TaskExecutors.getExecutor(1, "native").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a data string the installed package cannot be identified, so nothing
                    // is recorded.
                    if (intent == null || intent.getDataString() == null) {
                        return;
                    }
                    // For a data string such as package:com.example.app the scheme-specific part
                    // is com.example.app, the same key onAdClick uses in clickedAds.
                    String packageName = URI.create(intent.getDataString()).getSchemeSpecificPart();
                    if (!GlobalConfig.clickedAds.containsKey(packageName)) {
                        return;
                    }
                    NativeAd nativeAd = GlobalConfig.clickedAds.get(packageName);
                    // Only packages whose ad was clicked through onAdClick are attributed an
                    // install.
                    if (!nativeAd.isClick()) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray();
                    String reportCache = CacheStore.getReportCache(GlobalConfig.context);
                    long reportTime = CacheStore.getReportTime(GlobalConfig.context);
                    if(reportCache!=null&&!"".equals(reportCache)){
                        jsonArray = new JSONArray(reportCache);
                    }
                    JSONObject root = new JSONObject();
                    root.put("advertId", nativeAd.getPlacementId());
                    root.put("adId", nativeAd.getAdId());
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = currentTime - reportTime;
                    root.put("time", timeDiff > 0 ? timeDiff : currentTime);
                    root.put("type", 4);
                    jsonArray.put(jsonArray.length(), root);
                    String data = jsonArray.toString();
                    AdLog.log("安装成功，直接上报数据="+data);
                    // Install events skip the ten-event threshold: the cached events plus this one
                    // are uploaded at once.
                    CacheStore.saveReportCache(GlobalConfig.context, "");
                    reportToServer(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void registerView(final NativeAd ad, View view) {
        //广告曝光
        final IAdListener listener = ad.getiAdListener();
        // isShowAd makes the type 2 exposure event and onAdShowed fire once per ad object, however
        // often the ad is registered.
        if (!ad.isShowAd()) {
            ad.setShowAd(true);  //曝光事件只保证第一次
            recordAdsEvent(ad, 2);
            if (listener != null) {
                listener.onAdShowed();
            }
        }
        if(view!=null) {
            //注册view
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    onAdClick(ad,v);
                }
            });
        }
    }

    @Override
    public void showImages(final int imageType, final ImageView imageView,final NativeAd ad) {
        // new Handler() binds to the calling thread's Looper, so the caller must be a Looper
        // thread such as the main thread; the runnables posted below update the ImageView there.
        handler=new Handler();
        TaskExecutors.getExecutor(1, "native").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap iconBitmap=null;
                    Bitmap imageBitmap=null;
                    Bitmap screenBitmap=null;
                    Runnable runnable=null;
                    if(imageType==0){
                        if(ad.getIconUrl()!=null&&!"".equals(ad.getIconUrl())){
                            // A cached bitmap is reused; otherwise it is downloaded on this worker
                            // thread, and the result is cached only in the posted runnable.
                            if(GlobalConfig.bitmapCache.containsKey(ad.getIconUrl())){
                                iconBitmap=GlobalConfig.bitmapCache.get(ad.getIconUrl());
                            }else{
                                iconBitmap= HttpClient.downloadBitmap(ad.getIconUrl());
                            }
                        }
                        final Bitmap finalIconBitmap = iconBitmap;
                        runnable=new Runnable() {
                            @Override
                            public void run() {
                                if (finalIconBitmap != null) {
                                    // Caching and viewer registration happen on the handler's
                                    // thread along with display, so a later onDestroy of another
                                    // ad sharing this URL sees this ad as a viewer and keeps the
                                    // bitmap. A null bitmap, from an empty URL or a failed
                                    // download, shows the default drawable instead.
                                    GlobalConfig.bitmapCache.put(ad.getIconUrl(), finalIconBitmap);
                                    imageView.setImageBitmap(finalIconBitmap);
                                    GlobalConfig.bitmapViewers.computeIfAbsent(ad.getIconUrl(), url -> ConcurrentHashMap.newKeySet()).add(ad);
                                } else {
                                    imageView.setImageResource(R.drawable.default_bg_icon);
                                }
                            }
                        };
                        handler.post(runnable);
                    }else if(imageType==1){
                        if(ad.getImageUrl()!=null&&!"".equals(ad.getImageUrl())){
                            if(GlobalConfig.bitmapCache.containsKey(ad.getImageUrl())){
                                imageBitmap=GlobalConfig.bitmapCache.get(ad.getImageUrl());
                            }else{
                                imageBitmap= HttpClient.downloadBitmap(ad.getImageUrl());
                            }
                        }
                        final Bitmap finalImageBitmap = imageBitmap;
                        runnable=new Runnable() {
                            @Override
                            public void run() {
                                if(finalImageBitmap!=null) {
                                    // Same caching, display and viewer registration as for the
                                    // icon, keyed by the main image URL.
                                    GlobalConfig.bitmapCache.put(ad.getImageUrl(),finalImageBitmap);
                                    imageView.setImageBitmap(finalImageBitmap);
                                    GlobalConfig.bitmapViewers.computeIfAbsent(ad.getImageUrl(), url -> ConcurrentHashMap.newKeySet()).add(ad);
                                }else{
                                    imageView.setImageResource(R.drawable.default_bg_icon);
                                }
                            }
                        };
                        handler.post(runnable);
                    }else if(imageType==2){
                        if(ad.getScreenUrl()!=null&&!"".equals(ad.getScreenUrl())){
                            if(GlobalConfig.bitmapCache.containsKey(ad.getScreenUrl())){
                                screenBitmap=GlobalConfig.bitmapCache.get(ad.getScreenUrl());
                            }else{
                                screenBitmap=HttpClient.downloadBitmap(ad.getScreenUrl());
                            }

                        }
                        final Bitmap finalScreenBitmap = screenBitmap;
                        runnable=new Runnable() {
                            @Override
                            public void run() {
                                if(finalScreenBitmap!=null) {
                                    // Same handling keyed by the screen image URL.
                                    GlobalConfig.bitmapCache.put(ad.getScreenUrl(),finalScreenBitmap);
                                    imageView.setImageBitmap(finalScreenBitmap);
                                    GlobalConfig.bitmapViewers.computeIfAbsent(ad.getScreenUrl(), url -> ConcurrentHashMap.newKeySet()).add(ad);
                                }else{
                                    imageView.setImageResource(R.drawable.default_bg_icon);
                                }
                            }
                        };
                        // An imageType outside 0 to 2 posts nothing and leaves the view unchanged.
                        handler.post(runnable);
                    }

                } catch (Exception e) {
                    // If a download throws, no runnable is posted, so the view keeps what it
                    // showed and gets no default image.
                    e.printStackTrace();
                }
            }
        });
    }
}
