/*
 * Stores JSON strings as serialized String objects in a cache file named by the caller and reads
 * them back as a list. writeJson either replaces the file or, when appending, adds one more object
 * to the same stream; readJson returns every object in write order. Both methods resolve the cache
 * folder the same way and overwrite the shared static CacheRoot. Errors are printed, not thrown,
 * so callers see only a missing write or a shorter list.
 */
package com.taldatix.qingsongjq.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class LruJsonCache {
    /**
     * Last resolved cache folder, set at the start of each call; it is null before the first call.
     */
    private static File CacheRoot;


    public static void writeJson(Context context, String json, String lastTime, boolean append) {
        // Uses the external cache folder when external storage is mounted, otherwise the internal
        // one; readJson repeats this test so both find the same file while the storage state stays
        // the same.
        CacheRoot = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context
                .getExternalCacheDir() : context.getCacheDir();
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // lastTime is the file name; readJson must be given the same name to read it back.
            File cache = new File(CacheRoot, lastTime);
            // Checked before the FileOutputStream is opened, because opening it creates the file
            // and exists() would then always be true.
            boolean isExist = cache.exists();
            fos = new FileOutputStream(cache, append);
            oos = new ObjectOutputStream(fos);
            // A new file, or one being replaced, keeps the single header, which readJson's
            // ObjectInputStream consumes once before reading objects.
            if (append && isExist) {
                // drop the stream header just written so the file stays one readable object stream
                FileChannel outChan = fos.getChannel();
                outChan.truncate(outChan.position() - 4);
            }
            oos.writeObject(json);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static List<String> readJson(Context context, String fileName) {
        CacheRoot = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context
                .getExternalCacheDir() : context.getCacheDir();
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        List<String> json = new ArrayList<>();
        // A missing file throws FileNotFoundException, which is printed, and the empty list is
        // returned.
        File file = new File(CacheRoot, fileName);
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            // Reads until no bytes remain, one String per appending write, e.g. appended writes of
            // a, b and c return [a, b, c]; a failure part way keeps what was read so far.
            while(fis.available()>0){
                String s=(String)ois.readObject();
                json.add(s);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

}
