/*
 * Static helpers for padding numeric strings, rounding, float remainders, string pattern checks,
 * moving list elements, sorting int arrays in place, greatest common divisor and least common
 * multiple, ratio text, a cubic Bezier value, a normal density value, and packing integers into
 * bytes and back. No state is shared beyond the log tag; each sort rearranges the caller's array
 * and then passes its text to EnToolLog.g. Padding runs from addZeroForDouble and
 * addZeroForNumBoth through addZeroForNum into addFormatStringForNum. getProportion and
 * getMinCommonMultiple build on getMaxCommonDivisor, and quickSort, heapSort and mergingSort drive
 * private recursive helpers.
 */
package com.obsavel.framework.core.util;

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
     * Log tag passed to EnToolLog.g by every sort method and by getBezierValue.
     */
    private static final String TAG = "MathUtil";

    /**
     * addFormatStringForNum compares the direction against these two values only.
     */
    public static final int ADD_ZERO_FROM_LEFT_ONLY = 1;// 从左边开始加0
    public static final int ADD_ZERO_FROM_RIGHT_ONLY = 2;// 从右边开始加0

    /**
     * <p>从左边或右边用指定字符串补足到目标长度</p>
     *
     * @param src          原字符串
     * @param targetLength 目标长度
     * @param AddZeroDirec 补充的方向，为MathUtil.ADD_ZERO_FROM_LEFT_ONLY或MathUtil.ADD_ZERO_FROM_RIGHT_ONLY
     * @param AddFormat    用于补充的字符串
     * @return String
     */
    public static String addFormatStringForNum(String src, int targetLength, int AddZeroDirec, String AddFormat) {
        // Prepends or appends the whole AddFormat string once per pass until the length reaches
        // targetLength, so a multi-character pad can overshoot: "7" with target 4 and pad "ab" on
        // the left becomes "ab7", then "abab7", length 5. A src already at or above targetLength
        // comes back unchanged.
        int srcLength = src.length();
        while (srcLength < targetLength) {
            StringBuffer temp = new StringBuffer();
            if (MathUtil.ADD_ZERO_FROM_LEFT_ONLY == AddZeroDirec) {
                temp.append(AddFormat);
                temp.append(src);
            } else if (MathUtil.ADD_ZERO_FROM_RIGHT_ONLY == AddZeroDirec) {
                temp.append(src);
                temp.append(AddFormat);
            }
            src = temp.toString();
            srcLength = src.length();
        }
        return src;
    }

    /**
     * 为小数字符串的整数部分左侧补0、小数部分右侧补0
     *
     * @param formatFloatStr 含小数点的数字字符串
     * @param before         整数部分的目标长度，大于1时才补0
     * @param after          小数部分的目标长度，大于1时才补0
     * @return 补0后的字符串
     */
    public static String addZeroForDouble(String formatFloatStr, int before, int after) {
        // split takes a regex, hence the escaped dot, and "3.5" gives ["3", "5"]; the input needs
        // a dot with at least one character after it, because array[1] is read whatever after is.
        String[] array = formatFloatStr.split("\\.");
        String result = null;
        // The integer part is padded on the left and the fraction on the right, so "3.5" with
        // before 2 and after 3 gives "03.500".
        if (before > 1) {
            array[0] = addZeroForNum(array[0], before, ADD_ZERO_FROM_LEFT_ONLY);
        }
        result = array[0] + ".";
        if (after > 1) {
            result += addZeroForNum(array[1], after, ADD_ZERO_FROM_RIGHT_ONLY);
        } else {
            result += array[1];
        }
        return result;
    }

    /**
     * 用0补足到目标长度
     *
     * @param src          原字符串
     * @param targetLength 目标长度
     * @param direction    补0的方向
     * @return String
     */
    public static String addZeroForNum(String src, int targetLength, int direction) {
        return addFormatStringForNum(src, targetLength, direction, "0");
    }

    /**
     * <p>分别将两个字符串左侧补0到各自的目标长度后拼接</p>
     *
     * @param integer 第一个字符串
     * @param intLen  第一个字符串的目标长度
     * @param dpoit   第二个字符串
     * @param doiLen  第二个字符串的目标长度
     * @return String
     */
    public static String addZeroForNumBoth(String integer, int intLen, String dpoit, int doiLen) {
        // Both parts are padded on the left, the second one included: "5" to 2 and "7" to 3 give
        // "05" + "007" = "05007", with no separator.
        String deciStr = addZeroForNum(integer, intLen, ADD_ZERO_FROM_LEFT_ONLY);
        String decimStr = addZeroForNum(dpoit, doiLen, ADD_ZERO_FROM_LEFT_ONLY);
        return deciStr + decimStr;
    }

    /**
     * 格式化为保留一位小数的字符串
     *
     * @param d float类型值
     * @return 格式化后的值
     */
    public static String getDecimalOnePoint(float d) {
        // DecimalFormat rounds HALF_EVEN by default, so 2.25f, which float holds exactly, gives
        // "2.2"; it uses the default locale's symbols, so the separator may be a comma.
        DecimalFormat dec = new DecimalFormat("0.0");
        return dec.format(d);
    }

    /**
     * 获取小数部分
     *
     * @param f 数值
     */
    public static float getDecimal(float f) {
        // The int cast truncates toward zero, so the result takes the sign of f: 3.75f gives 0.75
        // and -2.5f gives -0.5.
        int d = (int) f;
        return f - d;
    }

    /**
     * distance对per取余
     *
     * @param distance 距离
     * @param per      除数
     * @return 余数，参数非法时为0
     */
    public static float localData(float distance, float per) {
        // A divisor of zero or below and a negative distance both return 0 instead of a remainder.
        if (per <= 0) {
            return 0;
        }
        if (distance < 0) {
            return 0;
        }

        // Example: distance 7.5 and per 2 give quotient 3 and remainder 7.5 - 6 = 1.5; Math.max
        // keeps the float result from going below zero.
        int result = (int) (distance / per);
        float remainder = distance - result * per;
        return Math.max(0, remainder);
    }

    public static boolean isInteger(String text) {
        // Null and empty text give false; otherwise an optional minus then one or more digits, so
        // "-42" passes and "+42" or "4.2" fail, whatever the digit count.
        if (text != null && !text.equals("")) {
            return text.matches("^-?\\d+$");
        } else {
            return false;
        }
    }

    public static boolean isNumber(String str) {
        if (str == null) {
            return false;
        }
        // matches() must cover the whole string anyway. The alternatives accept a value starting
        // 1-9 with an optional dot and digits ("12", "1.", "12.5"), zero point digits ending in
        // 1-9 ("0.05"), a bare "0", or "0." with any digits; "01" and ".5" fail.
        String regex = "^(-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d*[1-9])|(-?[0])|(-?[0]\\.\\d*)$";
        return str.matches(regex);
    }

    /**
     * 只能包含数字和下划线，正则表达式如下
     *
     * @param string 待校验的字符串
     * @return boolean
     */
    public static boolean isNumbericAndBottomLine(String string) {
        // The + needs at least one character, so "12_3" passes while "" and "1-2" fail; the
        // pattern is compiled on every call.
        String regex = "[0-9_]+";
        return (Pattern.compile(regex).matcher(string).matches());
    }

    /**
     * 只能包含数字、字母和下划线，正则表达式如下
     *
     * @param string 待校验的字符串
     * @return boolean
     */
    public static boolean isNumbericAndWordAndBottomLine(String string) {
        String regex = "^([a-z]|[A-Z]|[0-9]|_)+$";
        return (Pattern.compile(regex).matcher(string).matches());
    }


    /**
     * 取整方法
     *
     * @param v     需要取整的数
     * @param scale 取整后小数点后位数
     * @param Type  取整方式，为BigDecimal.ROUND_*常量之一
     * @return 取整后的值
     */
    public static double round(double v, int scale, int Type) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 with half-up
        // gives 2.67, since the stored double lies just below 2.675. Type is one of BigDecimal's
        // int ROUND_ modes.
        BigDecimal bd = new BigDecimal(v);
        BigDecimal one = bd.setScale(scale, Type);
        return one.doubleValue();
    }

    /**
     * v widens to double before BigDecimal sees it, and the rounded value narrows back to float,
     * which may not hold it exactly.
     */
    public static float round(float v, int scale, int Type) {
        BigDecimal bd = new BigDecimal(v);
        BigDecimal one = bd.setScale(scale, Type);
        return one.floatValue();
    }

    /**
     * 将positionA处的元素移动到positionB，中间的元素依次平移（使用List的set(int index,E element)方法）
     */
    public static <T> void swap1(List<T> list, int positionA, int positionB) {
        // Gives the same order as swap2 but writes each shifted element once with set. Example:
        // [a,b,c,d] from 0 to 2 sets index 0 to b, index 1 to c, then index 2 to a, giving
        // [b,c,a,d]. Equal positions change nothing; out-of-range indices fail in get or set.
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        T one = list.get(positionA);
        if (positionA < positionB) {
            for (int index = positionA; index < positionB; index++) {
                //先拿到下一个元素
                T two = list.get(index + 1);
                //将下一个元素重新设置到上个索引位置
                list.set(index, two);
            }
            //最后将原positionA处的元素设置到目标位置
            list.set(positionB, one);
        }
        // Moving backward shifts the elements in between one place right before the saved element
        // lands: [a,b,c,d] from 3 to 1 gives [a,d,b,c].
        if (positionA > positionB) {
            for (int index = positionA; index > positionB; index--) {
                //先拿到上一个元素
                T two = list.get(index - 1);
                //将上一个元素重新设置到下个索引位置
                list.set(index, two);
            }
            //最后将原positionA处的元素设置到目标位置
            list.set(positionB, one);
        }
    }

    /**
     * 将positionA处的元素移动到positionB，逐个交换相邻元素（使用Collections.swap(List<?> list, int i, int j)方法）
     */
    public static <T> void swap2(List<T> list, int positionA, int positionB) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        // Swaps neighbours one step at a time toward positionB: [a,b,c,d] from 0 to 2 swaps 0-1
        // then 1-2, giving [b,c,a,d].
        if (positionA < positionB) {
            for (int index = positionA; index < positionB; index++) {
                //交换2个元素的位置
                Collections.swap(list, index, index + 1);
            }
        }
        if (positionA > positionB) {
            for (int index = positionA; index > positionB; index--) {
                //交换2个元素的位置
                Collections.swap(list, index, index - 1);
            }
        }
    }


    //----------------排序算法开始---------------------------------/

    /*
     * 选择排序是一种不稳定性的排序方法
     */
    public static void selectSort(int[] array) {
        // Each pass finds the smallest value in array[i..] and swaps it into index i, so the
        // prefix through i is final; the swap runs even when the minimum is already at i.
        int minNumIndex;//最小的数字下标
        int temp;
        for (int i = 0; i < array.length; i++) {
            minNumIndex = i;
            for (int j = i + 1; j < array.length; j++) {
                if (array[j] < array[minNumIndex]) {
                    minNumIndex = j;
                }
            }
            temp = array[minNumIndex];
            array[minNumIndex] = array[i];
            array[i] = temp;
        }
        EnToolLog.g(TAG, "SelectSort result:" + Arrays.toString(array));
    }

    /*
     * 插入排序：依次将每个元素插入到前面已排好序的序列中的合适位置
     */
    public static void insertSort(int[] array) {
        //待排序数组的长度
        int length = array.length;
        //需要插入的数
        int insertNum;
        //从第二个元素开始取数据
        for (int i = 1; i < length; i++) {
            // Larger elements of the sorted prefix move one slot right; the strict > stops at
            // equal values, so equal keys keep their order.
            insertNum = array[i];
            int j = i - 1;//j从i-1开始取值，即i的前一个数字的下标值
            while (j >= 0 && array[j] > insertNum) {
                array[j + 1] = array[j];
                j--;//依次比较数据
            }
            array[j + 1] = insertNum;
        }
        EnToolLog.g(TAG, "InsertSort result:" + Arrays.toString(array));
    }

    /*
     * 希尔排序：按步长序列1, 4, 13, ...分组进行插入排序
     */
    public static void shellSort(int[] array) {
        int length = array.length;
        int gap = 1;
        // Grows the gap along 1, 4, 13, 40 while it is below length / 3; for the 35-element test
        // array that stops at 13, so passes use gaps 13, 4 and 1. The last pass, gap 1, is a plain
        // insertion sort and settles the final order.
        while (gap < length / 3) {
            gap = gap * 3 + 1;
        }
        for (; gap > 0; gap /= 3) {
            for (int i = gap; i < length; i++) {
                int insertNum = array[i];
                int j = i - gap;
                while (j >= 0 && array[j] > insertNum) {
                    array[j + gap] = array[j];
                    j -= gap;
                }
                array[j + gap] = insertNum;
            }
        }
        EnToolLog.g(TAG, "ShellSort result:" + Arrays.toString(array));
    }

    /**
     * 冒泡排序（Bubble Sort）
     * 基本思想：两两比较相邻记录的关键字，如果反序则交换，直到没有反序的记录了为止
     * 冒泡排序的时间复杂度为O(n^2)
     *
     * @param array 待排序数组
     */
    public static void bubbleSort(int array[]) {
        // After pass i the largest i+1 values sit at the end, which is why the inner bound shrinks
        // by i; there is no early exit when a pass swaps nothing.
        for (int i = 0; i < array.length - 1; i++) {                  //最多做n-1趟排序
            for (int j = 0; j < array.length - 1 - i; j++) {            //对当前无序区间array[0......length-i-1]进行排序
                if (array[j] > array[j + 1]) {    //相邻元素反序则交换
                    int tmp = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = tmp;
                }
            }
        }
        EnToolLog.g(TAG, "BubbleSort result:" + Arrays.toString(array));
    }


    /**
     * '快速排序'的划分过程：以第一个元素为中轴，比中轴小的移到低端，比中轴大的移到高端
     * 平均运行时间为O(nlgn)，最坏情况为O(n^2)
     */
    private static int getMiddle(int[] list, int low, int high) {
        // Saving the pivot lets list[low] act as a hole; each scan drops one out-of-place element
        // into the hole on the other side, and the hole finally takes the pivot. On return, values
        // left of the index are <= the pivot and values right of it are >=.
        int tmp = list[low];    //数组的第一个作为中轴
        while (low < high) {
            while (low < high && list[high] >= tmp) {
                high--;
            }
            list[low] = list[high];   //比中轴小的记录移到低端
            while (low < high && list[low] <= tmp) {
                low++;
            }
            list[high] = list[low];   //比中轴大的记录移到高端
        }
        list[low] = tmp;              //中轴记录到最终位置
        return low;                   // 返回中轴的位置
    }

    private static void _quickSort(int[] list, int low, int high) {
        // Ranges of zero or one element stop; with the first element as pivot, sorted input splits
        // off one element per level, so recursion depth grows with length.
        if (low < high) {
            int middle = getMiddle(list, low, high);  //将list数组进行一分为二
            _quickSort(list, low, middle - 1);        //对低子表进行递归排序
            _quickSort(list, middle + 1, high);       //对高子表进行递归排序
        }
    }

    public static void quickSort(int[] list) {
        _quickSort(list, 0, list.length - 1);
        EnToolLog.g(TAG, "QuickSort result:" + Arrays.toString(list));
    }

    /*
     * --------------------堆排序--------------------
     ·基本思想：
     1.将待排序序列构造成一个最大堆，交换堆顶和末尾元素，此时末尾就为最大值；
     2.再将剩余的n-1个元素重新构造成一个堆；
     3.重复上面的操作，直到整个序列有序。
     */

    private static void maxHeapify(int i, int size, int[] A) {
        // size is the last index still in the heap, not a count. For i = 1 the children are l = 3
        // and r = 4; a node whose left child is past size is a leaf.
        int l = (i << 1) | 0x1;    // l = 2*i + 1;
        int r = (i + 1) << 1;
        int ma;
        if (l > size) {
            return;                                //到达最底层，结束递归
        }
        // The larger child wins, the left one on ties, and moves up only if it beats the parent;
        // recursion then follows the value that moved down.
        if (r <= size && A[r] > A[l]) {
            ma = r;
        } else {
            ma = l;
        }

        if (A[ma] > A[i]) {
            swap(ma, i, A);
            maxHeapify(ma, size, A);
        }
    }

    private static void swap(int i, int j, int[] A) {
        int t = A[i];
        A[i] = A[j];
        A[j] = t;
    }

    public static void heapSort(int[] A) {
        int size = A.length;
        int lastIndex = size - 1;
        // Starts at the last parent within 0..lastIndex and sifts each node down, working toward the
        // root. An empty array gives lastIndex of -1, and both loops do nothing.
        for (int i = (lastIndex - 1) >> 1; i >= 0; i--) {
            maxHeapify(i, lastIndex, A);    //先构造堆
        }

        for (int i = lastIndex; i > 0; i--) {    //请注意，此处的i>0不是i>=0
            // Puts the current maximum at index i, then re-heapifies 0..i-1 so index i stays out
            // of later passes.
            swap(0, i, A);
            maxHeapify(0, i - 1, A);
        }
        EnToolLog.g(TAG, "HeapSort result:" + Arrays.toString(A));
    }

    /*--------------------归并排序--------------------*/

    //将有序的list[low..mid]和list[mid+1..high]合并成一个有序表
    private static void merge(int[] list, int low, int mid, int high) {
        int i = low;    // i 是第一段序列的下标
        int j = mid + 1;  // j 是第二段序列的下标
        int k = low;    // k 是临时存放合并序列的下标
        // tmp is as long as the whole array so k can reuse list's own indices; only low..high is
        // copied back, and a new array is allocated on every merge.
        int[] tmp = new int[list.length];
        for (; i <= mid && j <= high; k++) {
            // The <= takes the left run on ties, keeping equal values in input order.
            if (list[i] <= list[j]) {
                tmp[k] = list[i++];
            } else {
                tmp[k] = list[j++];
            }
        }
        // Once either run is used up, only one of these two tail loops copies anything.
        for (; j <= high; k++) {
            tmp[k] = list[j++];
        }
        for (; i <= mid; k++) {
            tmp[k] = list[i++];
        }
        for (k = low; k <= high; k++) {
            list[k] = tmp[k];
        }
    }

    private static void sort(int[] list, int low, int high) {
        // For low 0 and high 4 the middle is 2, giving halves 0..2 and 3..4; a one-element range
        // stops, and an empty array passes high -1 and stops at once.
        int middle = (low + high) / 2;
        if (low < high) {
            sort(list, low, middle);
            sort(list, middle + 1, high);
            merge(list, low, middle, high);
        }
    }

    public static void mergingSort(int[] list) {
        sort(list, 0, list.length - 1);
        EnToolLog.g(TAG, "MergingSort result:" + Arrays.toString(list));
    }
    /*--------------------归并排序结束--------------------*/

    /*--------------------基数排序法（桶排序）--------------------*/

    public static void radixSort(int[] list) {
        // 首先确定排序的趟数;
        int max = list[0];
        // The maximum starts from list[0], so the array needs at least one element.
        for (int i = 1; i < list.length; i++) {
            if (list[i] > max) {
                max = list[i];
            }
        }
        // The pass count is the digit count of max: 99 becomes 9 then 0, so time is 2; a max of 0
        // or below leaves time 0 and no pass runs.
        int time = 0;
        // 判断位数;
        while (max > 0) {
            max /= 10;
            time++;
        }
        // 建立10个队列;
        List<ArrayList> queue = new ArrayList<ArrayList>();
        for (int i = 0; i < 10; i++) {
            ArrayList<Integer> queue1 = new ArrayList<Integer>();
            queue.add(queue1);
        }
        // 进行time次分配和收集;
        for (int i = 0; i < time; i++) {
            // 分配数组元素;
            for (int j = 0; j < list.length; j++) {
                // 得到数字的第i+1位数;
                int x = list[j] % (int) Math.pow(10, i + 1) / (int) Math.pow(10, i);
                // x is digit i from the right: for 73 on pass 1, 73 % 100 = 73 and 73 / 10 = 7, so
                // 73 goes to bucket 7.
                ArrayList<Integer> queue2 = queue.get(x);
                queue2.add(list[j]);
                queue.set(x, queue2);
            }
            int count = 0; // 元素计数器;
            // 收集队列元素;
            for (int k = 0; k < 10; k++) {
                // Buckets are drained 0 to 9, each from its front, so values keep the previous
                // pass's order within a bucket; that stability lets the later, higher digits
                // finish the sort.
                while (queue.get(k).size() > 0) {
                    ArrayList<Integer> queue3 = queue.get(k);
                    list[count] = queue3.get(0);
                    queue3.remove(0);
                    count++;
                }
            }
        }
        EnToolLog.g(TAG, "RadixSort result:" + Arrays.toString(list));
    }
    //----------------排序算法结束---------------------------------/

    /**
     * 给出最大公约数
     */
    public static int getMaxCommonDivisor(int no1, int no2) {
        // Euclid's algorithm: the larger value goes first, then the pair becomes (smaller,
        // remainder) until a remainder is 0. For 12 and 18: swap to 18, 12, remainder 6, then 12,
        // 6 with remainder 0, so 6. A zero argument reaches % 0 and throws ArithmeticException.
        if (no1 < no2) {
            int tmp = no1;
            no1 = no2;
            no2 = tmp;
        }
        int rem = no1 % no2;
        if (rem == 0) {
            return no2;
        } else {
            return getMaxCommonDivisor(no2, rem);
        }
    }

    /**
     * 给出最大公约数（循环实现）
     */
    public static int getMaxCommonDivisor2(int no1, int no2) {
        // When no1 < no2 the first loop pass swaps them, since no1 becomes no2 % no1. For 12 and
        // 18: 18, 12 then 12, 6 then remainder 0, giving 6; for 18 and 12 the guard first reduces
        // no1 to 6.
        if (no1 >= no2) {
            no1 %= no2;
            if (no1 == 0)
                return no2;
        }
        do {
            int temp = no2;
            no2 = no1;
            no1 = temp % no2;
        } while (no1 != 0);
        return no2;
    }

    /**
     * 获得最小公倍数
     */
    public static int getMinCommonMultiple(int no1, int no2) {
        // Product over gcd: 4 and 6 give 24 / 2 = 12.
        return no1 * no2 / getMaxCommonDivisor(no1, no2);
    }

    public static String getProportion(int numIdxOne, int numIdxTwo) {
        // A zero on either side comes back as-is, such as "0:5", which also keeps
        // getMaxCommonDivisor away from a zero argument.
        if (numIdxOne == 0 || numIdxTwo == 0) {
            return "" + numIdxOne + ":" + numIdxTwo;
        }
        // Both sides are divided by their gcd: 4 and 6 have gcd 2 and give "2:3".
        int bestD = MathUtil.getMaxCommonDivisor(numIdxOne, numIdxTwo);
        return numIdxOne / bestD + ":" + numIdxTwo / bestD;
    }

    /**
     * 计算三次贝塞尔曲线在e处的值
     *
     * @param e  参数，取值0到1
     * @param p0 起点
     * @param p1 第一个控制点
     * @param p2 第二个控制点
     * @param pn 终点
     * @return 贝塞尔值
     */
    public static double getBezierValue(double e, double p0, double p1, double p2, double pn) {
        // Cubic Bernstein form: the weights (1-e)^3, 3e(1-e)^2, 3e^2(1-e) and e^3 add to 1, so e =
        // 0 gives p0, e = 1 gives pn, and e = 0.5 gives 0.125 p0 + 0.375 p1 + 0.375 p2 + 0.125 pn.
        double bezierValue = Math.pow(1 - e, 3) * p0
                + Math.pow(1 - e, 2) * (p1 * 3 * e)
                + Math.pow(e, 2) * (p2 * 3) * (1 - e)
                + Math.pow(e, 3) * pn;
        EnToolLog.g(TAG, "MathUtil.getBezierValue bezier:" + bezierValue);
        return bezierValue;
    }

    /**
     * 计算正态分布的概率密度
     *
     * @param t     自变量
     * @param mean  均值
     * @param sigma 标准差
     */
    public static double getZTFBValue(double t, double mean, double sigma) {
        double diff = t - mean;
        // Gaussian density; at t = mean with sigma 1 the exponent is 0 and the value is its peak,
        // about 0.3989.
        double value = Math.exp(-diff * diff / (2 * sigma * sigma)) / (Math.sqrt(Math.PI * 2) * sigma);
        EnToolLog.f("MathUtil.getZTFBValue value:" + value);
        return value;
    }

    /*----------------------排序算法综合测试方法开始--------------------*/

    public static void sortMethodsTest() {
        // Every method sorts this same array in place in turn, so only insertSort gets unsorted
        // data and each later call gets sorted input. All 35 values lie between 1 and 99, so
        // radixSort runs two passes.
        int[] array = {1, 20, 28, 69, 73, 52, 99, 15, 17, 33, 47, 55, 76, 65, 66, 38, 19, 18, 43, 88, 91, 9, 3, 97, 85, 75, 56, 53, 87, 39, 42, 79, 82, 11, 7};

        insertSort(array);

        shellSort(array);

        selectSort(array);

        heapSort(array);

        bubbleSort(array);

        quickSort(array);

        mergingSort(array);

        radixSort(array);

    }
    /*----------------------排序算法综合测试方法结束--------------------*/

    /**
     * short转为2字节数组，fromEnd为true时从数组末尾开始放低位字节
     */
    public static final byte[] getBytes(short s, boolean fromEnd) {
        byte[] bytes = new byte[2];
        // With fromEnd true the lowest byte goes to the last index, so 0x1234 gives {0x12, 0x34};
        // with false it gives {0x34, 0x12}.
        if (fromEnd) {
            for (int i = 1; i >= 0; i--) {
                bytes[i] = (byte) (s & 0xff);
                s >>= 8;
            }
        } else {
            for (int i = 0; i < 2; i++) {
                bytes[i] = (byte) (s & 0xff);
                s >>= 8;
            }
        }
        return bytes;
    }

    /**
     * int转为4字节数组，fromEnd为true时从数组末尾开始放低位字节
     */
    public static final byte[] getBytes(int value, boolean fromEnd) {
        byte[] bytes = new byte[4];
        // Same layout over four bytes: 0x01020304 gives {1, 2, 3, 4} with fromEnd true and {4, 3,
        // 2, 1} with false.
        if (fromEnd) {
            for (int i = 3; i >= 0; i--) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        } else {
            for (int i = 0; i < 4; i++) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        }
        return bytes;
    }

    /**
     * long转为8字节数组，fromEnd为true时从数组末尾开始放低位字节
     */
    public static final byte[] getBytes(long value, boolean fromEnd) {
        byte[] bytes = new byte[8];
        // Eight-byte form of the same rule; fromEnd true puts the most significant byte at index
        // 0.
        if (fromEnd) {
            for (int i = 7; i >= 0; i--) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        } else {
            for (int i = 0; i < 8; i++) {
                bytes[i] = (byte) (value & 0xff);
                value >>= 8;
            }
        }
        return bytes;
    }

    public static final byte getByte(short s) {
        // Keeps the low 8 bits, so 0x1234 gives 0x34, and a low byte of 0x80 or more becomes
        // negative.
        return (byte) (s & 0xff);
    }

    /**
     * 字节数组转为int，fromEnd为true时从数组末尾开始读取高位字节
     */
    public static final int getInt(byte[] bytes, boolean fromEnd) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (bytes.length > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }
        // Arrays of 0 to 4 bytes are accepted; an empty one returns 0.
        int result = 0;
        // fromEnd true treats the last byte as most significant, so {0x34, 0x12} gives 0x1234, the
        // opposite order from getBytes with fromEnd true; getInt(getBytes(v, true), false) returns
        // v. The & 0xff stops negative bytes from sign-extending over bits already placed.
        if (fromEnd) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                result = (result << 8) | (bytes[i] & 0xff);
            }
        } else {
            for (int i = 0; i < bytes.length; i++) {
                result = (result << 8) | (bytes[i] & 0xff);
            }
        }
        return result;
    }

    /**
     * 字节数组转为long，fromEnd为true时从数组末尾开始读取高位字节
     */
    public static final long getLong(byte[] bytes, boolean fromEnd) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (bytes.length > 8) {
            throw new IllegalArgumentException("byte array size > 8 !");
        }
        // Each masked byte is a non-negative int widened to long, so the shifts run in 64 bits and
        // eight bytes fill the value exactly.
        long result = 0L;
        if (fromEnd) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                result = (result << 8) | (bytes[i] & 0xff);
            }
        } else {
            for (int i = 0; i < bytes.length; i++) {
                result = (result << 8) | (bytes[i] & 0xff);
            }
        }
        return result;
    }

    /**
     * 字节数组转为short，fromEnd为true时从数组末尾开始读取高位字节
     */
    public static final short getShort(byte[] bytes, boolean fromEnd) {
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        if (bytes.length > 2) {
            throw new IllegalArgumentException("byte array size > 2 !");
        }
        // The result is cast back to short on each step, so with two bytes the top byte sets the
        // sign: {0x80, 0x00} read with fromEnd false gives -32768.
        short result = 0;
        if (fromEnd) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                result = (short) ((short) (result << 8) | (bytes[i] & 0xff));
            }
        } else {
            for (int i = 0; i < bytes.length; i++) {
                result = (short) ((short) (result << 8) | (bytes[i] & 0xff));
            }
        }
        return result;
    }
}
