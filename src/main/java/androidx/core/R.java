package androidx.core;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {16843173, 16843551, 16844359, 2130968624, 2130969227};
        public static final int[] b = {2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085};
        public static final int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969077, 2130969086, 2130969087, 2130969088, 2130969837};
        public static final int[] d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] e = {16843173, 16844052};
    }
}
