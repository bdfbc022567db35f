/*
 * Both put overloads funnel into write, which replaces the key's whole file and then trims the
 * directory. getAsString reads the full file, checks the header, and deletes any file that is
 * malformed or past its expiry. A successful read refreshes the file's modified time, and
 * trimToSize orders deletion by that time, so reads as well as writes count as use. Nothing is
 * held in memory between calls.
 */
package com.ralmerex.owner.utils.disk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 小型磁盘缓存：应用缓存目录下的 disk_cache 里，每个键一个文件（文件名为键的MD5），
 * 第一行是过期时间（毫秒，0 为永不过期），其后是内容。超过容量时先删最久未用的文件。
 */
public class DiskLruCacheHelper {
    private static final String DIR_NAME = "disk_cache";
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final String CHARSET = "UTF-8";

    private final File cacheDir;

    /**
     * An IOException is thrown only when the directory is absent and mkdirs fails.
     */
    public DiskLruCacheHelper(Context context) throws IOException {
        cacheDir = new File(context.getCacheDir(), DIR_NAME);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("无法创建缓存目录 " + cacheDir);
        }
    }

    /**
     * 永久缓存
     */
    public void put(String key, String value) {
        write(key, value, 0);
    }

    /**
     * 缓存 saveTime 秒
     */
    public void put(String key, String value, long saveTime) {
        // saveTime is in seconds and becomes an absolute deadline: 60 stored now gives now +
        // 60,000 ms. A saveTime of 0 gives a deadline of now, not the permanent marker 0.
        write(key, value, System.currentTimeMillis() + saveTime * 1000);
    }

    /**
     * 取缓存的文本，没有或已过期时返回 null
     */
    public String getAsString(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try {
            content = read(file);
        } catch (IOException e) {
            return null;
        }
        // A file with no newline or a non-numeric header cannot be a valid entry, so it is deleted
        // and treated as a miss.
        int newline = content.indexOf('\n');
        if (newline < 0) {
            file.delete();
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(content.substring(0, newline));
        } catch (NumberFormatException e) {
            file.delete();
            return null;
        }
        // Any nonzero deadline earlier than now deletes the file during this read, so expired
        // entries are removed lazily.
        if (expiry != 0 && expiry < System.currentTimeMillis()) {
            file.delete();
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return content.substring(newline + 1);
    }

    private void write(String key, String value, long expiry) {
        if (value == null) {
            return;
        }
        File file = fileFor(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Header and value go out as one UTF-8 byte array; a failed write deletes the partial
            // file so that a later read misses instead.
            out.write((expiry + "\n" + value).getBytes(CHARSET));
        } catch (IOException e) {
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        trimToSize();
    }

    private void trimToSize() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= MAX_SIZE) {
            return;
        }
        // Files are sorted oldest modified time first and deleted until the total fits; the file
        // just written has the newest time, so it goes last.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= MAX_SIZE) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }

    private File fileFor(String key) {
        return new File(cacheDir, hashKey(key));
    }

    private static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from file.length(), and a short read keeps only the bytes
            // actually read.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, CHARSET);
        } finally {
            in.close();
        }
    }

    private static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes(CHARSET));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each digest byte becomes two lowercase hex digits, giving a 32-character name;
                // if MD5 or UTF-8 were unavailable, the key's hashCode would be used instead.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
