package app.util;

import android.os.LocaleList;

import java.util.StringJoiner;

public abstract class OneOfJoiner {
	public static StringJoiner newJoiner() {
		// Produces "(one of: a, b)"; with nothing added it still gives "(one of: )".
		return new StringJoiner(", ", "(one of: ", ")");
	}

	public static void addToJoiner(StringJoiner stringJoiner, String element) {
		stringJoiner.add(element);
	}

	public static boolean equalsLocaleList(Object other, LocaleList localeList) {
		// localeList must not be null; other may be null.
		return localeList.equals(other);
	}
}
