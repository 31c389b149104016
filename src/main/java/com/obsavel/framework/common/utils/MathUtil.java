/*
 * Static helpers with no mutable state: zero-padding of numeric strings, conversion between ints,
 * longs or shorts and byte arrays in either byte order, GCD, LCM and ratios, Bezier and
 * normal-density values, regex checks on numeric text, in-place sorts of int arrays, and moves of
 * one list element. The padding helpers all delegate to addFormatStringForNum. Quick, heap and
 * merge sort each drive private helpers (getMiddle, maxHeapify with swap, sort with merge) over
 * inclusive index ranges. Each public sort logs its sorted array through EnToolLog once it
 * finishes.
 */
package com.obsavel.framework.common.utils;

import com.obsavel.libgeneral.log.EnToolLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class MathUtil {

    /**
     * Values for the mode argument of addFormatStringForNum and addZeroForNum: LEFT prepends the
     * padding and RIGHT appends it.
     */
    public static final int ADD_ZERO_FROM_LEFT_ONLY = 1;

    public static final int ADD_ZERO_FROM_RIGHT_ONLY = 2;

    private static final String TAG = "MathUtil";

    /**
     * low and high are inclusive, so a range of zero or one element ends the recursion; the
     * pivot's final index from getMiddle is excluded from both halves.
     */
    private static void _quickSort(int[] array, int low, int high) {
        if (low < high) {
            int middle = getMiddle(array, low, high);
            _quickSort(array, low, middle - 1);
            _quickSort(array, middle + 1, high);
        }
    }

    /** Pads {@code text} with {@code padding} on the side chosen by {@code mode} until it reaches {@code length}. */
    public static String addFormatStringForNum(String text, int length, int mode, String padding) {
        // Each pass adds one whole padding string and then re-reads the length, so "42" to length
        // 5 on the left with "0" gives "00042", while a longer padding can overshoot: "7" to
        // length 4 with "ab" gives "abab7". Text already at or past length comes back unchanged.
        for (int current = text.length(); current < length; current = text.length()) {
            StringBuffer buffer = new StringBuffer();
            if (ADD_ZERO_FROM_LEFT_ONLY == mode) {
                buffer.append(padding);
                buffer.append(text);
            } else if (ADD_ZERO_FROM_RIGHT_ONLY == mode) {
                buffer.append(text);
                buffer.append(padding);
            }
            text = buffer.toString();
        }
        return text;
    }

    public static String addZeroForDouble(String text, int integerLength, int decimalLength) {
        String integerPart;
        // The text must contain a dot because split[1] is read; "3.5" with integerLength 3 and
        // decimalLength 2 gives "003.50".
        String[] split = text.split("\\.");
        // A length of 1 or less skips padding, so that part is kept exactly as given.
        if (integerLength > 1) {
            integerPart = addFormatStringForNum(split[0], integerLength, ADD_ZERO_FROM_LEFT_ONLY, "0");
        } else {
            integerPart = split[0];
        }
        String prefix = integerPart + ".";
        return decimalLength > 1 ? prefix + addFormatStringForNum(split[1], decimalLength, ADD_ZERO_FROM_RIGHT_ONLY, "0") : prefix + split[1];
    }

    public static String addZeroForNum(String text, int length, int mode) {
        return addFormatStringForNum(text, length, mode, "0");
    }

    public static String addZeroForNumBoth(String first, int firstLength, String second, int secondLength) {
        // Both parts are padded on the left and joined with no separator: ("7", 2, "5", 3) gives
        // "07005".
        return addFormatStringForNum(first, firstLength, ADD_ZERO_FROM_LEFT_ONLY, "0") + addFormatStringForNum(second, secondLength, ADD_ZERO_FROM_LEFT_ONLY, "0");
    }

    public static void bubbleSort(int[] array) {
        // After each round the largest remaining value has bubbled to the end, so the inner scan
        // stops one place earlier per round; swapping only on strictly greater keeps equal values
        // in order.
        for (int round = 0; round < array.length - 1; round++) {
            int next;
            for (int index = 0; index < array.length - 1 - round; index = next) {
                int current = array[index];
                next = index + 1;
                if (current > array[next]) {
                    int temp = array[index];
                    array[index] = array[next];
                    array[next] = temp;
                }
            }
        }
        EnToolLog.g("MathUtil", "BubbleSort result:" + Arrays.toString(array));
    }

    /** Cubic Bezier value at {@code t} for the control values p0..p3. */
    public static double getBezierValue(double t, double p0, double p1, double p2, double p3) {
        // Sums the Bernstein terms (1-t)^3 p0, 3(1-t)^2 t p1, 3t^2(1-t) p2 and t^3 p3, so t=0
        // gives p0 and t=1 gives p3; with p0..p3 = 0, 0, 1, 1 and t=0.5 the terms are 0, 0, 0.375
        // and 0.125, giving 0.5.
        double rest = 1.0d - t;
        double value = Math.pow(rest, 3.0d) * p0;
        value = Math.pow(rest, 2.0d) * (p1 * 3.0d * t) + value;
        value = Math.pow(t, 2.0d) * (p2 * 3.0d) * rest + value;
        value = Math.pow(t, 3.0d) * p3 + value;
        EnToolLog.g("MathUtil", "MathUtil.getBezierValue bezier:" + value);
        return value;
    }

    public static final byte getByte(short value) {
        // Keeps only the low 8 bits: 0x1234 gives 0x34.
        return (byte) (value & 255);
    }

    /** When {@code fromEnd} is set the lowest byte is written to the last position. */
    public static final byte[] getBytes(int value, boolean fromEnd) {
        // With fromEnd the result is big-endian, otherwise little-endian: 0x01020304 gives {1, 2,
        // 3, 4} or {4, 3, 2, 1}. Only the four low bytes are taken, so the sign bits brought in by
        // the arithmetic shift never reach the result.
        int index = 0;
        if (fromEnd) {
            byte[] bytes = new byte[4];
            for (int position = 3; position >= 0; position--) {
                bytes[position] = (byte) (value & 255);
                value >>= 8;
            }
            return bytes;
        }
        byte[] bytes = new byte[4];
        while (index < 4) {
            bytes[index] = (byte) (value & 255);
            value >>= 8;
            index++;
        }
        return bytes;
    }

    /**
     * Same layout as the int overload, over eight bytes.
     */
    public static final byte[] getBytes(long value, boolean fromEnd) {
        int index = 0;
        if (fromEnd) {
            byte[] bytes = new byte[8];
            for (int position = 7; position >= 0; position--) {
                bytes[position] = (byte) (255 & value);
                value >>= 8;
            }
            return bytes;
        }
        byte[] bytes = new byte[8];
        while (index < 8) {
            bytes[index] = (byte) (255 & value);
            value >>= 8;
            index++;
        }
        return bytes;
    }

    /**
     * Same layout over two bytes; the cast after each shift keeps value a short.
     */
    public static final byte[] getBytes(short value, boolean fromEnd) {
        int index = 0;
        if (fromEnd) {
            byte[] bytes = new byte[2];
            for (int position = 1; position >= 0; position--) {
                bytes[position] = (byte) (value & 255);
                value = (short) (value >> 8);
            }
            return bytes;
        }
        byte[] bytes = new byte[2];
        while (index < 2) {
            bytes[index] = (byte) (value & 255);
            value = (short) (value >> 8);
            index++;
        }
        return bytes;
    }

    public static float getDecimal(float value) {
        // The int cast truncates toward zero, so the fraction keeps the input's sign: -2.75 gives
        // -0.75.
        return value - (int) value;
    }

    public static String getDecimalOnePoint(float value) {
        // DecimalFormat rounds half-even and uses the default locale's symbols, so 3.14f gives
        // "3.1" and the separator may not be a dot.
        return new DecimalFormat("0.0").format(value);
    }

    /** When {@code fromEnd} is set the last byte is treated as the most significant one. */
    public static final int getInt(byte[] bytes, boolean fromEnd) {
        // Reads in the opposite sense to getBytes: with fromEnd the last byte becomes the most
        // significant, so getInt(getBytes(v, true), false) and getInt(getBytes(v, false), true)
        // both return v. Each byte is masked to 0..255 before being or-ed in, so a short array is
        // zero-extended ({0xFF} gives 255) and an empty one gives 0.
        int index = 0;
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        } else if (bytes.length <= 4) {
            int result = 0;
            if (fromEnd) {
                for (int position = bytes.length - 1; position >= 0; position--) {
                    result = (result << 8) | (bytes[position] & 255);
                }
            } else {
                while (index < bytes.length) {
                    result = (result << 8) | (bytes[index] & 255);
                    index++;
                }
            }
            return result;
        } else {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
    }

    /**
     * Same reading rule as getInt over up to eight bytes; casting to long before masking lets the
     * shifts work on all 64 bits.
     */
    public static final long getLong(byte[] bytes, boolean fromEnd) {
        int index = 0;
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        } else if (bytes.length <= 8) {
            long result = 0;
            if (fromEnd) {
                for (int position = bytes.length - 1; position >= 0; position--) {
                    result = (result << 8) | (((long) bytes[position]) & 255);
                }
            } else {
                while (index < bytes.length) {
                    result = (result << 8) | (((long) bytes[index]) & 255);
                    index++;
                }
            }
            return result;
        } else {
            throw new IllegalArgumentException("byte array size > 8 !");
        }
    }

    /**
     * Recursive Euclid after ordering the pair so first is the larger: (12, 18) becomes (18, 12),
     * 18 % 12 = 6, then (12, 6) leaves remainder 0 and returns 6. A zero argument ends up as the
     * divisor and throws ArithmeticException.
     */
    public static int getMaxCommonDivisor(int first, int second) {
        if (first < second) {
            int temp = second;
            second = first;
            first = temp;
        }
        int remainder = first % second;
        if (remainder == 0) {
            return second;
        }
        return getMaxCommonDivisor(second, remainder);
    }

    /** Iterative Euclidean algorithm. */
    public static int getMaxCommonDivisor2(int first, int second) {
        // (18, 12): 18 % 12 = 6, then the loop makes second 6 and first 12 % 6 = 0, returning 6.
        // When first is smaller, the first loop pass swaps them, so (12, 18) runs 18 % 12 and then
        // 12 % 6.
        if (first >= second) {
            first %= second;
            if (first == 0) {
                return second;
            }
        }
        do {
            int previous = second;
            second = first;
            first = previous % second;
        } while (first != 0);
        return second;
    }

    /** Partitions the range around its first element and returns the pivot's final index. */
    private static int getMiddle(int[] array, int low, int high) {
        // Taking the pivot out leaves a hole at low; the right scan moves the first smaller value
        // into it, opening a hole at high that the left scan fills with the next larger value.
        // When the scans meet the pivot fills the last hole, with values <= pivot to its left and
        // >= pivot to its right.
        int pivot = array[low];
        while (low < high) {
            while (low < high && array[high] >= pivot) {
                high--;
            }
            array[low] = array[high];
            while (low < high && array[low] <= pivot) {
                low++;
            }
            array[high] = array[low];
        }
        array[low] = pivot;
        return low;
    }

    public static int getMinCommonMultiple(int first, int second) {
        // The product is formed before dividing, so it must fit in an int: (4, 6) gives 24 / 2 =
        // 12.
        return first * second / getMaxCommonDivisor(first, second);
    }

    public static String getProportion(int first, int second) {
        // A zero on either side skips the divisor call: (4, 6) gives "2:3" and (0, 5) gives "0:5".
        if (first != 0 && second != 0) {
            int maxCommonDivisor = getMaxCommonDivisor(first, second);
            return first / maxCommonDivisor + ":" + second / maxCommonDivisor;
        }
        return first + ":" + second;
    }

    public static final short getShort(byte[] bytes, boolean fromEnd) {
        int index = 0;
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        } else if (bytes.length <= 2) {
            short result = 0;
            if (fromEnd) {
                for (int position = bytes.length - 1; position >= 0; position--) {
                    // The casts keep each step a short: two 0xFF bytes read as -1, while a single
                    // 0xFF byte fills only the low byte and gives 255.
                    result = (short) ((short) (((short) (result << 8)) | (bytes[position] & 255)));
                }
            } else {
                while (index < bytes.length) {
                    result = (short) ((short) (((short) (result << 8)) | (bytes[index] & 255)));
                    index++;
                }
            }
            return (short) result;
        } else {
            throw new IllegalArgumentException("byte array size > 2 !");
        }
    }

    /** Normal distribution density at {@code x}. */
    public static double getZTFBValue(double x, double mean, double sigma) {
        double offset = x - mean;
        // At x equal to mean with sigma 1 this is 1 / sqrt(2π), about 0.3989.
        double value = Math.exp(-offset * offset / (2.0d * sigma * sigma)) / (Math.sqrt(Math.PI * 2) * sigma);
        EnToolLog.f("MathUtil.getZTFBValue value:" + value);
        return value;
    }

    public static void heapSort(int[] array) {
        int last = array.length - 1;
        // Shift binds looser than subtraction, so this starts at (last - 1) >> 1, the parent of
        // the final element, and sifts down every parent to build a max heap. An empty array gives
        // last = -1 and skips both loops.
        for (int index = last - 1 >> 1; index >= 0; index--) {
            maxHeapify(index, last, array);
        }
        for (; last > 0; last--) {
            // Moves the current maximum to the end, then restores the heap over the shrunken range
            // 0..last-1.
            swap(0, last, array);
            maxHeapify(0, last - 1, array);
        }
        EnToolLog.g("MathUtil", "HeapSort result:" + Arrays.toString(array));
    }

    public static void insertSort(int[] array) {
        int i = 1;
        while (true) {
            if (i >= array.length) {
                break;
            }
            int value = array[i];
            int position = i;
            // Shifts each larger predecessor one place right; the scan stops at the first value <=
            // value or before index 0, and position++ undoes the final decrement so value lands
            // just after the stop. Stopping on equal values keeps their order.
            while (true) {
                position--;
                if (position < 0) {
                    position++;
                    break;
                } else if (array[position] <= value) {
                    position++;
                    break;
                } else {
                    array[position + 1] = array[position];
                }
            }
            array[position] = value;
            i++;
        }
        EnToolLog.g("MathUtil", "InsertSort result:" + Arrays.toString(array));
    }

    public static boolean isInteger(String text) {
        // The empty string is rejected explicitly before the pattern is tried.
        return (text == null || text.equals("") || !text.matches("^-?\\d+$")) ? false : true;
    }

    public static boolean isNumber(String text) {
        if (text == null) {
            return false;
        }
        // Accepts a number starting 1-9 with an optional dot and digits ("12.", "12.5"), a zero
        // fraction ending in a non-zero digit ("0.05"), a lone zero, or zero with a dot and any
        // digits ("0.00"), each with an optional minus. matches() needs the whole string, so
        // "007", ".5" and "+1" fail.
        return text.matches("^(-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d*[1-9])|(-?[0])|(-?[0]\\.\\d*)$");
    }

    public static boolean isNumbericAndBottomLine(String text) {
        // Needs at least one character, each a digit or underscore, so the empty string is false.
        return Pattern.compile("[0-9_]+").matcher(text).matches();
    }

    public static boolean isNumbericAndWordAndBottomLine(String text) {
        // Letters are ASCII only, and the empty string fails the + quantifier.
        return Pattern.compile("^([a-z]|[A-Z]|[0-9]|_)+$").matcher(text).matches();
    }

    public static float localData(float value, float period) {
        // Negative values and non-positive periods give 0; otherwise the remainder within one
        // period is returned: 7.5 with period 2 gives 7.5 - 3 * 2 = 1.5. Math.max keeps float
        // rounding from pushing the result below 0.
        if (period <= 0.0f || value < 0.0f) {
            return 0.0f;
        }
        return Math.max(0.0f, value - (((int) (value / period)) * period));
    }

    /** Sifts the element at {@code index} down within the heap ending at {@code last}. */
    private static void maxHeapify(int index, int last, int[] array) {
        // Children of index sit at 2i+1 and 2i+2 and count only up to last inclusive; the larger
        // child is swapped up and the sift recurses into it until neither child is larger.
        int child = (index << 1) + 1;
        int rightChild = child + 1;
        if (child > last) {
            return;
        }
        if (rightChild <= last && array[rightChild] > array[child]) {
            child = rightChild;
        }
        if (array[child] > array[index]) {
            swap(child, index, array);
            maxHeapify(child, last, array);
        }
    }

    private static void merge(int[] array, int low, int middle, int high) {
        // temp spans the whole array, but only low..high is written and copied back. Taking the
        // left element on ties keeps equal values in their original order.
        int[] temp = new int[array.length];
        int right = middle + 1;
        int left = low;
        int target = left;
        while (left <= middle && right <= high) {
            if (array[left] <= array[right]) {
                temp[target] = array[left];
                target++;
                left++;
            } else {
                temp[target] = array[right];
                target++;
                right++;
            }
        }
        while (right <= high) {
            temp[target] = array[right];
            target++;
            right++;
        }
        while (left <= middle) {
            temp[target] = array[left];
            target++;
            left++;
        }
        while (low <= high) {
            array[low] = temp[low];
            low++;
        }
    }

    public static void mergingSort(int[] array) {
        // An empty array passes high = -1, which sort treats as already sorted.
        sort(array, 0, array.length - 1);
        EnToolLog.g("MathUtil", "MergingSort result:" + Arrays.toString(array));
    }

    public static void quickSort(int[] array) {
        _quickSort(array, 0, array.length - 1);
        EnToolLog.g("MathUtil", "QuickSort result:" + Arrays.toString(array));
    }

    public static void radixSort(int[] array) {
        // Needs a non-empty array of non-negative values: array[0] is read first, and a negative
        // value gives a negative remainder and so a negative bucket index. The pass count is the
        // digit count of the maximum, so an all-zero array takes none.
        int max = array[0];
        for (int index = 1; index < array.length; index++) {
            if (array[index] > max) {
                max = array[index];
            }
        }
        int digits = 0;
        while (max > 0) {
            max /= 10;
            digits++;
        }
        ArrayList<ArrayList<Integer>> buckets = new ArrayList<>();
        for (int bucket = 0; bucket < 10; bucket++) {
            buckets.add(new ArrayList<Integer>());
        }
        for (int digit = 0; digit < digits; digit++) {
            for (int value : array) {
                // Picks the digit at position digit: for 473 and digit 1, 473 % 100 = 73 and 73 /
                // 10 = 7.
                int bucketIndex = value % (int) Math.pow(10.0d, digit + 1) / (int) Math.pow(10.0d, digit);
                ArrayList<Integer> bucket = buckets.get(bucketIndex);
                bucket.add(Integer.valueOf(value));
                buckets.set(bucketIndex, bucket);
            }
            int target = 0;
            // Draining buckets 0..9 front to back keeps the order of the previous pass, which is
            // how the digit passes add up to a full sort.
            for (int bucketIndex = 0; bucketIndex < 10; bucketIndex++) {
                while (buckets.get(bucketIndex).size() > 0) {
                    ArrayList<Integer> bucket = buckets.get(bucketIndex);
                    array[target] = bucket.get(0);
                    bucket.remove(0);
                    target++;
                }
            }
        }
        EnToolLog.g("MathUtil", "RadixSort result:" + Arrays.toString(array));
    }

    public static double round(double value, int scale, int roundingMode) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 at scale 2 with half-up
        // rounding gives 2.67; roundingMode is one of BigDecimal's int rounding constants.
        return new BigDecimal(value).setScale(scale, roundingMode).doubleValue();
    }

    public static float round(float value, int scale, int roundingMode) {
        // The float is widened to double, and its exact binary value is what gets rounded.
        return new BigDecimal(value).setScale(scale, roundingMode).floatValue();
    }

    public static void selectSort(int[] array) {
        int next;
        for (int index = 0; index < array.length; index = next) {
            next = index + 1;
            // Finds the smallest value from index onwards and swaps it into index; the two writes
            // still hold when minIndex equals index. Swapping across a distance can reorder equal
            // values.
            int min = array[index];
            int minIndex = index;
            for (int candidate = next; candidate < array.length; candidate++) {
                if (array[candidate] < min) {
                    min = array[candidate];
                    minIndex = candidate;
                }
            }
            array[minIndex] = array[index];
            array[index] = min;
        }
        EnToolLog.g("MathUtil", "SelectSort result:" + Arrays.toString(array));
    }

    public static void shellSort(int[] array) {
        int length = array.length;
        int gap = 1;
        // Grows the 1, 4, 13, 40 sequence to the largest gap below length / 3; 35 elements give
        // passes with gaps 13, 4 and 1. The final gap of 1 is a plain insertion sort, which leaves
        // the array sorted.
        while (gap < length / 3) {
            gap = gap * 3 + 1;
        }
        for (; gap > 0; gap /= 3) {
            for (int index = gap; index < length; index++) {
                int value = array[index];
                int position;
                for (position = index - gap; position >= 0 && array[position] > value; position -= gap) {
                    array[position + gap] = array[position];
                }
                array[position + gap] = value;
            }
        }
        EnToolLog.g("MathUtil", "ShellSort result:" + Arrays.toString(array));
    }

    private static void sort(int[] array, int low, int high) {
        if (low < high) {
            // Splits the inclusive range at its midpoint, sorts both halves, then merges them.
            int middle = (low + high) / 2;
            sort(array, low, middle);
            sort(array, middle + 1, high);
            merge(array, low, middle, high);
        }
    }

    public static void sortMethodsTest() {
        // Every sort works in place on this one array, so only insertSort sees unsorted values and
        // the rest get sorted input; all values are non-negative, as radixSort needs, and the
        // maximum 99 gives it two passes.
        int[] array = {1, 20, 28, 69, 73, 52, 99, 15, 17, 33, 47, 55, 76, 65, 66, 38, 19, 18, 43, 88, 91, 9, 3, 97, 85, 75,
                56, 53, 87, 39, 42, 79, 82, 11, 7};
        insertSort(array);
        shellSort(array);
        selectSort(array);
        heapSort(array);
        bubbleSort(array);
        quickSort(array);
        mergingSort(array);
        radixSort(array);
    }

    private static void swap(int first, int second, int[] array) {
        int temp = array[first];
        array[first] = array[second];
        array[second] = temp;
    }

    /** Moves the element at {@code from} to {@code to}, shifting the elements in between. */
    public static <T> void swap1(List<T> list, int from, int to) {
        // Shifts the elements between the two positions one step toward from and drops the saved
        // element at to: [a, b, c, d] from 0 to 2 gives [b, c, a, d], and from 3 to 1 gives [a, d,
        // b, c]. Equal indexes leave the list unchanged.
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        T moved = list.get(from);
        if (from < to) {
            int next;
            for (int index = from; index < to; index = next) {
                next = index + 1;
                list.set(index, list.get(next));
            }
            list.set(to, moved);
        }
        if (from > to) {
            for (; from > to; from--) {
                list.set(from, list.get(from - 1));
            }
            list.set(to, moved);
        }
    }

    /** Moves the element at {@code from} to {@code to} by swapping neighbours. */
    public static <T> void swap2(List<T> list, int from, int to) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        // Reaches the same order as swap1 with one neighbour swap per step: [a, b, c, d] from 0 to
        // 2 goes through [b, a, c, d] to [b, c, a, d].
        if (from < to) {
            int next;
            for (int index = from; index < to; index = next) {
                next = index + 1;
                Collections.swap(list, index, next);
            }
        }
        if (from > to) {
            for (; from > to; from--) {
                Collections.swap(list, from, from - 1);
            }
        }
    }
}
