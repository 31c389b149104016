package app.util;

import android.os.LocaleList;

import java.util.StringJoiner;

public abstract class OneOfJoiner {
	public static StringJoiner newJoiner() {
		// Produces "(one of: a, b)"; with nothing added it still gives "(one of: )".
		return new StringJoiner(", ", "(one of: ", ")");
	}

	public static void addToJoiner(StringJoiner stringJoiner, String str) {
		stringJoiner.add(str);
	}

	public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
		// localeList must not be null; obj may be null.
		return localeList.equals(obj);
	}
}
