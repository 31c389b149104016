// Stand-in for MMKV (com.tencent:mmkv), whose native library does not load on the JVM.
// A small key-value store: each instance (one per id) keeps its entries in memory and writes
// them all to the file <rootDir>/<id> after every change, so the values outlive the process.
// Only the members that the app calls (MyMmkv, CacheUtils) are here.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;

    /** Loads the native library by name; this stand-in has none, so it never calls it. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";

    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private static final Map<String, MMKV> instances = new HashMap<>();

    // Value tags in the file.
    private static final byte T_BOOL = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_DOUBLE = 5,
            T_STRING = 6, T_STRING_SET = 7, T_BYTES = 8;

    private final String id;
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        load();
    }

    // ---- set-up -------------------------------------------------------------------------

    /** Uses <files dir>/mmkv as root dir. Returns the root dir. */
    public static String initialize(Context context) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", null, MMKVLogLevel.LevelInfo);
    }

    /** The loader is not called: there is no native library to load. Returns the root dir. */
    public static String initialize(String rootDir, LibLoader loader, MMKVLogLevel logLevel) {
        File dir = new File(rootDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("MMKV: cannot create root dir " + rootDir);
        }
        synchronized (instances) {
            MMKV.rootDir = rootDir;
            MMKV.logLevel = logLevel == null ? MMKVLogLevel.LevelInfo : logLevel;
        }
        if (MMKV.logLevel != MMKVLogLevel.LevelNone) {
            Log.i(TAG, "root dir: " + rootDir);
        }
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE);
    }

    /** One instance per id in a process; its file is <rootDir>/<id>. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        // The mode is ignored. In MMKV, MULTI_PROCESS_MODE lets processes share one store, but
        // here each process holds its own copy and rewrites the whole file.
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- writing ------------------------------------------------------------------------

    public boolean encode(String key, boolean value) { return put(key, value); }

    public boolean encode(String key, int value) { return put(key, value); }

    public boolean encode(String key, long value) { return put(key, value); }

    public boolean encode(String key, float value) { return put(key, value); }

    public boolean encode(String key, double value) { return put(key, value); }

    /** A null value removes the key. */
    public boolean encode(String key, String value) { return put(key, value); }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    /** A null value removes the key. */
    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    /** Stored as the bytes of the value's Parcel; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Copies every entry of the preferences; returns how many were copied. */
    public synchronized int importFromSharedPreferences(SharedPreferences preferences) {
        int count = 0;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                Set<String> copy = new HashSet<>();
                for (Object item : (Set<?>) value) {
                    copy.add((String) item);
                }
                value = copy;
            }
            if (value instanceof Boolean || value instanceof Integer || value instanceof Long
                    || value instanceof Float || value instanceof String || value instanceof Set) {
                values.put(entry.getKey(), value);
                count++;
            }
        }
        save();
        return count;
    }

    // ---- reading ------------------------------------------------------------------------

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        // Any stored number is converted, even one written as a long or a double. MMKV keeps no
        // type tags, so it cannot convert this way.
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = values.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    /** Rebuilds the value with the class's CREATOR; null when absent or unreadable. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? null : creator.createFromParcel(parcel);
        } catch (Exception e) {
            log("cannot read " + tClass.getName() + " for key " + key, e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- the file -----------------------------------------------------------------------

    private synchronized boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    /** Writes all entries to a temporary file, then moves it over the store's file. */
    private boolean save() {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                writeBytes(out, entry.getKey().getBytes(StandardCharsets.UTF_8));
                writeValue(out, entry.getValue());
            }
            out.flush();
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(buffer.toByteArray());
                fos.getFD().sync();
            }
            if (!tmp.renameTo(file)) {
                Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            return true;
        } catch (IOException e) {
            log("cannot write " + file, e);
            return false;
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = new String(readBytes(in), StandardCharsets.UTF_8);
                values.put(key, readValue(in));
            }
        } catch (IOException | RuntimeException e) {
            log("cannot read " + file + " of " + id, e);
        }
    }

    private static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v instanceof Boolean) {
            out.writeByte(T_BOOL);
            out.writeBoolean((Boolean) v);
        } else if (v instanceof Integer) {
            out.writeByte(T_INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte(T_LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Float) {
            out.writeByte(T_FLOAT);
            out.writeFloat((Float) v);
        } else if (v instanceof Double) {
            out.writeByte(T_DOUBLE);
            out.writeDouble((Double) v);
        } else if (v instanceof String) {
            out.writeByte(T_STRING);
            writeBytes(out, ((String) v).getBytes(StandardCharsets.UTF_8));
        } else if (v instanceof Set) {
            out.writeByte(T_STRING_SET);
            Set<?> set = (Set<?>) v;
            out.writeInt(set.size());
            for (Object item : set) {
                writeBytes(out, String.valueOf(item).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            out.writeByte(T_BYTES);
            writeBytes(out, (byte[]) v);
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case T_BOOL: return in.readBoolean();
            case T_INT: return in.readInt();
            case T_LONG: return in.readLong();
            case T_FLOAT: return in.readFloat();
            case T_DOUBLE: return in.readDouble();
            case T_STRING: return new String(readBytes(in), StandardCharsets.UTF_8);
            case T_STRING_SET: {
                int n = in.readInt();
                Set<String> set = new HashSet<>();
                for (int i = 0; i < n; i++) {
                    set.add(new String(readBytes(in), StandardCharsets.UTF_8));
                }
                return set;
            }
            case T_BYTES: return readBytes(in);
            default: throw new IOException("unknown value tag " + tag);
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new IOException("bad length " + length);
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static void log(String message, Exception e) {
        if (logLevel != MMKVLogLevel.LevelNone) {
            Log.e(TAG, message, e);
        }
    }
}
