package androidx.cardview;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {16843071, 16843072, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719, 2130968720, 2130968871, 2130968872, 2130968874, 2130968875, 2130968877};
    }
}
