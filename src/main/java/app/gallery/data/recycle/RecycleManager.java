package app.gallery.data.recycle;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import cleaner.sdk.model.MediaItem;

import app.core.common.recycle.ItemRecycleRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 回收站: 删除的文件移到应用目录并记入 ImageRecycle 表, 可恢复或彻底删除
 */
public final class RecycleManager {
    public static final RecycleManager INSTANCE = new RecycleManager();

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RecycleManager() {
    }

    public static File recycleDir(Context context) {
        File dir = new File(context.getFilesDir(), "recycle");
        dir.mkdirs();
        return dir;
    }

    /** 移入回收站, type: 2 图片, 3 视频, 4 音频 */
    public void recycleAsync(Context context, int type, List<? extends MediaItem> items, Function0<Unit> callback) {
        Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            recycle(app, type, items);
            post(callback);
        });
    }

    public static void recycle(Context context, int type, List<? extends MediaItem> items) {
        ItemRecycleRepository repository = ItemRecycleRepository.create(context);
        File dir = recycleDir(context);
        for (MediaItem item : items) {
            File from = new File(item.getPath());
            String uuid = UUID.randomUUID().toString();
            File to = new File(dir, uuid);
            if (!move(from, to)) continue;
            ImageRecycle record = new ImageRecycle();
            record.uuid = uuid;
            record.oldFileName = from.getName();
            record.newFileName = uuid;
            record.oldPath = from.getPath();
            record.newPath = to.getPath();
            record.fileSize = item.getSize();
            record.createTime = System.currentTimeMillis();
            record.tabKey = item.tabKey;
            record.sourceType = type;
            int dot = from.getName().lastIndexOf('.');
            record.fileSuffix = dot < 0 ? "" : from.getName().substring(dot + 1);
            repository.insert(record);
            MediaScannerConnection.scanFile(context, new String[]{from.getPath()}, null, null);
        }
    }

    /** 从回收站恢复到原路径; items 来自 ImageRecycle.toFileInfo() */
    public void recoverAsync(Context context, List<? extends MediaItem> items, Function0<Unit> callback) {
        Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            recover(app, items);
            post(callback);
        });
    }

    public static void recover(Context context, List<? extends MediaItem> items) {
        ItemRecycleRepository repository = ItemRecycleRepository.create(context);
        for (MediaItem item : items) {
            for (ImageRecycle record : repository.findByKeyword(item.tabKey)) {
                File to = new File(record.oldPath);
                if (to.getParentFile() != null) to.getParentFile().mkdirs();
                if (move(new File(record.newPath), to)) {
                    repository.removeByKey(record.uuid);
                    MediaScannerConnection.scanFile(context, new String[]{to.getPath()}, null, null);
                }
            }
        }
    }

    /** 从回收站彻底删除 */
    public void deleteRecycledAsync(Context context, List<? extends MediaItem> items, Function0<Unit> callback) {
        DeleteFilesCallable task = new DeleteFilesCallable(items, context.getApplicationContext());
        EXECUTOR.execute(() -> {
            task.call();
            post(callback);
        });
    }

    public static void deleteRecycled(List<? extends MediaItem> items, Context context) {
        ItemRecycleRepository repository = ItemRecycleRepository.create(context);
        for (MediaItem item : items) {
            new File(item.getPath()).delete();
            repository.removeByKey(item.tabKey);
        }
    }

    private static boolean move(File from, File to) {
        if (from.renameTo(to)) return true;
        try {
            java.nio.file.Files.copy(from.toPath(), to.toPath());
            return from.delete();
        } catch (java.io.IOException e) {
            return false;
        }
    }

    private static void post(Function0<Unit> callback) {
        if (callback != null) MAIN.post(callback::invoke);
    }
}
