/*
 * Its call walks the attached uri list. Each non-http uri is decoded through the content resolver
 * and shrunk so its longer side is at most 1000 pixels. The result is written as a PNG into the
 * external cache directory, or the internal one as a fallback. The returned list holds one path
 * per non-http uri, in order. A failed decode or write contributes an empty string, and http
 * entries contribute nothing, so positions in the result can differ from positions in the input.
 */
package app.board.answer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.elnomex.apps.content.AppApplication;

import ui.base.AppContextHolder;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.util.ImageLogTag;
import app.util.NotiConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

// Converts local image uris into scaled PNG files in the cache directory; remote (http) entries are skipped.
public final class ImageConverter implements Callable{
    public final List thumbImages;
    public final BoardDetailFragment fragment;

    public ImageConverter(List thumbImages, BoardDetailFragment fragment) {
        this.thumbImages = thumbImages;
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        ArrayList paths = new ArrayList<>();

        int index = 0;

        for (Object element : this.thumbImages) {
            int nextIndex = index + 1;

            Bitmap scaledBitmap = null;

            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String strUri = (String) element;

            // The prefix check is case-sensitive and also matches https.
            if(!StringsKt.startsWith(strUri, "http", false)) {

                Context context = AppApplication.getAppContext();
                Uri uri = Uri.parse(strUri);

                Bitmap bitmap = null;
                try {
                    // Below Android P (API 28) the bitmap comes from MediaStore; from P on,
                    // ImageDecoder is used.
                    bitmap = Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                            ? MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri)
                            : ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(context.getContentResolver(), uri)

                    );
                } catch (Exception e) {
                    // The bitmap stays null after a decode failure, so this uri's entry becomes an
                    // empty string.
                    Log.e(ImageLogTag.TAG, "Error: " + e.getMessage());
                    e.printStackTrace();
                }

                String path;

                if(bitmap != null) {

                    try {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // Keep the longer side at most 1000 pixels
                        double ratio;
                        // Example: 3000x2000 gives ratio 1.5, so the size becomes 1000x666.
                        // 800x1200 becomes 666x1000. 2000x2000 becomes 1000x1000, and a 900x700
                        // image keeps its size. The cast truncates rather than rounds.
                        if (width >= height && width > 1000) {
                            ratio = (double) width / height;
                            height = (int) (1000 / ratio);
                            width = 1000;
                        } else if (height >= width && height > 1000) {
                            ratio = (double) height / width;
                            width = (int) (1000 / ratio);
                            height = 1000;
                        }
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

                    } catch (Exception e) {
                        // If scaling fails, scaledBitmap stays null. The file is still opened
                        // below, but compression is skipped and its path is still added.
                        Log.e(NotiConstants.TAG, "Error: " + e.getMessage());
                        e.printStackTrace();
                    }

                    // getExternalCacheDir can return null when shared storage is unavailable,
                    // hence the internal cache fallback.
                    File storageDirectory = AppContextHolder.getContext().getExternalCacheDir();
                    if(storageDirectory == null)
                        storageDirectory = AppContextHolder.getContext().getCacheDir();

                    StringBuilder nameBuilder = new StringBuilder().append("Img_");

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

                    // The name is "Img_", then a 14-digit timestamp, then a random number from
                    // 1000 to 9999 inclusive, then ".png". Images converted within the same second
                    // therefore get different names unless the random parts coincide.
                    String imgFileName = nameBuilder.append(simpleDateFormat.format(calendar.getTime()) + RangesKt.random(new IntRange(1000, 9999), Random.Default)).append(".png").toString();

                    path = new StringBuilder().append(storageDirectory).append(File.separator).append(imgFileName).toString();

                    try {
                        File file = new File(path);

                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        if (scaledBitmap != null) {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();

                    } catch (IOException e) {
                        Log.e(ImageLogTag.TAG, "Error: " + e.getMessage());
                        e.printStackTrace();
                        // A write failure turns this entry into an empty string, like a decode
                        // failure.
                        path = "";
                    }
                } else {
                    path = "";
                }

                // Entries are added only inside the non-http branch, which is why http uris leave
                // no slot in the result.
                paths.add(path);
            }

            index = nextIndex;
        }

        return paths;
    }
}
