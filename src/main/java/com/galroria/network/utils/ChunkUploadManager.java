package com.galroria.network.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 文件分片上传管理器（工具类）
 * 功能：大文件分片上传、进度回调、文件合并
 */
public class ChunkUploadManager {
    // 单片大小：5MB
    private static final int CHUNK_SIZE = 5 * 1024 * 1024;
    // 线程池（3个线程并发上传）
    private final ExecutorService executorService = Executors.newFixedThreadPool(3);
    // 是否已取消上传
    private volatile boolean cancelled;
    // 进行中的请求（取消上传时一并取消）
    private final List<Call<?>> activeCalls = new ArrayList<>();
    // 上传接口服务（Retrofit实例）
    private final ChunkUploadService uploadService;
    private final String BASE_URL;
    // 主线程Handler（用于切换到主线程回调）
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 上传监听器（外部通过此接收进度和结果）
    private Listener listener;

    /**
     * 设置监听器（用于接收上传进度、成功/失败结果）
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * 分片任务（线程池执行的具体任务）
     */
    public class ChunkTask implements Runnable {
        /**
         * Inner, not static, so run() can reach uploadService. start is inclusive and end is
         * exclusive, so end - start is the chunk length.
         */
        private final File file; // 目标文件
        private final String fileId; // 文件唯一标识
        private final String fileName; // 文件名
        private final int chunkIndex; // 当前分片索引
        private final int totalChunks; // 总分片数
        private final long start; // 分片起始位置（文件字节偏移）
        private final long end; // 分片结束位置
        private ChunkUploadMonitor monitor; // 上传监控器

        public ChunkTask(File file, String fileId, String fileName, int chunkIndex,
                         int totalChunks, long start, long end) {
            this.file = file;
            this.fileId = fileId;
            this.fileName = fileName;
            this.chunkIndex = chunkIndex;
            this.totalChunks = totalChunks;
            this.start = start;
            this.end = end;
        }

        // 设置监控器（上传状态统计）
        public void setMonitor(ChunkUploadMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void run() {
            // The pool thread reads the chunk and sends the request synchronously, so the 3
            // threads limit both concurrent reads and requests in flight.
            try {
                // 1. 读取当前分片数据（从文件指定位置读取）
                byte[] chunkData = readChunkData();
                // A read error gives null and counts as one failed chunk, the same as a failed
                // request.
                if (chunkData == null) {
                    monitor.onChunkFailed(chunkIndex, "读取分片数据失败");
                    return;
                }

                // 2. 封装分片数据为RequestBody（二进制流，不压缩）
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/octet-stream"),
                        chunkData
                );

                // 3. 封装为Multipart.Part（上传接口要求的格式）
                MultipartBody.Part chunkPart = MultipartBody.Part.createFormData(
                        "chunk", // 服务器端接收参数名（需与后端约定）
                        fileName + ".part" + chunkIndex, // 分片文件名
                        requestBody
                );

                // 4. 发送上传请求（同步，网络异常由下方catch处理）
                Call<BaseResponse> call = uploadService.uploadChunk(fileId, fileName, chunkIndex, totalChunks, chunkPart);
                if (!trackCall(call)) {
                    return;
                }
                Response<BaseResponse> response;
                try {
                    response = call.execute();
                } finally {
                    untrackCall(call);
                }
                // Only an HTTP success whose body has a true success flag counts.
                // Any other reply, including an empty body, is a failed chunk.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    monitor.onChunkSuccess(chunkIndex); // 分片上传成功
                } else {
                    // 上传失败
                    monitor.onChunkFailed(chunkIndex,
                            "分片" + chunkIndex + "上传失败");
                }

            } catch (Exception e) {
                // Exceptions thrown while building or sending the request count as a chunk failure
                // instead of leaving the pool thread.
                monitor.onChunkFailed(chunkIndex, e.getMessage());
            }
        }

        /**
         * 从文件指定位置读取分片数据（二进制流，不压缩）
         */
        private byte[] readChunkData() {
            try (InputStream is = new FileInputStream(file)) {
                // 跳过前面的字节（从start位置开始读）
                is.skip(start);
                // This is at most CHUNK_SIZE (5,242,880), so the int cast cannot overflow.
                int bytesToRead = (int) (end - start); // 本片需要读取的字节数
                byte[] buffer = new byte[bytesToRead];
                int bytesRead = is.read(buffer); // 实际读取字节数
                if (bytesRead != bytesToRead) {
                    // 该分片读取不完整，仅记录日志
                    Log.e("test", "分片" + chunkIndex + "读取不完整: " + bytesRead + "/" + bytesToRead);
                }
                return buffer;
            } catch (IOException e) {
                Log.e("test", "读取分片数据错误: " + e.getMessage());
                return null;
            }
        }
    }



    /**
     * 上传服务接口（Retrofit定义的请求）
     */
    public interface ChunkUploadService {
        /**
         * 上传单个分片
         *
         * @param fileId      文件唯一标识
         * @param fileName    原文件名
         * @param chunkIndex  当前分片索引
         * @param totalChunks 总分片数
         * @param chunk       分片数据封装的Part
         * @return 响应结果
         */
        @Multipart // 标记为multipart/form-data请求（分片上传格式）
        @POST("upload/chunk")
        Call<BaseResponse> uploadChunk(
                @Query("fileId") String fileId, // 查询参数：文件标识
                @Query("fileName") String fileName, // 查询参数：文件名
                @Query("chunkIndex") int chunkIndex, // 查询参数：分片索引
                @Query("totalChunks") int totalChunks, // 查询参数：总分片数
                @Part MultipartBody.Part chunk // 表单参数：分片数据
        );

        /**
         * 通知服务器合并所有分片（所有分片上传成功后调用）
         *
         * @param fileId      文件唯一标识
         * @param fileName    原文件名
         * @param totalChunks 总分片数
         * @return 合并结果（含文件URL）
         */
        @POST("upload/merge")
        Call<MergeResponse> mergeFile(
                @Query("fileId") String fileId,
                @Query("fileName") String fileName,
                @Query("totalChunks") int totalChunks
        );
    }



    /**
     * 上传监控器（统计分片上传状态，所有分片完成后触发合并）
     */
    public class ChunkUploadMonitor {
        /**
         * One instance per startUpload is shared by every chunk task of that file. The counter
         * methods are synchronized because the pool threads call them concurrently.
         */
        private final int totalChunks; // 总分片数
        private final String fileId; // 文件ID
        private final String fileName; // 文件名
        private int successCount; // 成功分片数
        private int failedCount; // 失败分片数
        private boolean isMerging; // 是否正在合并（防止重复合并）

        public ChunkUploadMonitor(int totalChunks, String fileId, String fileName) {
            this.totalChunks = totalChunks;
            this.fileId = fileId;
            this.fileName = fileName;
            this.successCount = 0;
            this.failedCount = 0;
            this.isMerging = false;
        }

        // 分片上传成功回调
        public synchronized void onChunkSuccess(int chunkIndex) {
            if (cancelled) {
                return;
            }
            successCount++;
            Log.d("test", "分片" + chunkIndex + "上传成功，进度: " + successCount + "/" + totalChunks);
            notifyProgress(); // 通知进度

            // 所有分片成功，且未在合并中 → 触发合并
            if (successCount == totalChunks && !isMerging) {
                // Set before mergeFile so the merge request goes out once per monitor.
                isMerging = true;
                mergeFile(); // 调用合并接口
            } else if (failedCount > 0 && failedCount < 3 && successCount + failedCount == totalChunks) {
                reportError("分片上传失败");
            }
        }

        // 分片上传失败回调
        public synchronized void onChunkFailed(int chunkIndex, String error) {
            if (cancelled) {
                return;
            }
            failedCount++;
            Log.e("test", "分片" + chunkIndex + "上传失败: " + error);

            // Errors reach the listener once: at the third failed chunk, or when every chunk has
            // finished with fewer failures.
            if (failedCount == 3) {
                reportError("分片上传失败次数过多: " + error);
            } else if (failedCount < 3 && successCount + failedCount == totalChunks) {
                reportError("分片上传失败: " + error);
            }
        }

        // 计算进度并回调（在主线程执行）
        private void notifyProgress() {
            // Computed as a float and truncated, so 2 of 3 chunks gives 66. The value is captured
            // before posting, so the main thread sees the count at this success.
            int progress = (int) ((float) successCount / totalChunks * 100);
            // Listener calls run on the main thread. listener is read when the post runs, so a
            // listener set in between gets the update.
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            });
        }

        // 调用服务器合并文件
        private void mergeFile() {
            Call<MergeResponse> mergeCall = uploadService.mergeFile(fileId, fileName, totalChunks);
            if (!trackCall(mergeCall)) {
                return;
            }
            mergeCall.enqueue(new Callback<MergeResponse>() {
                @Override
                public void onResponse(@NotNull Call<MergeResponse> call, @NotNull Response<MergeResponse> response) {
                    untrackCall(call);
                    if (cancelled) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        String fileUrl = response.body().getFileUrl();
                        // Only a successful merge delivers the file URL. Every other outcome goes
                        // through reportError.
                        mainHandler.post(() -> dispatchSuccess(fileUrl));
                    } else {
                        reportError("文件合并失败: " + (response.body() != null ? response.body().getMsg() : "未知错误"));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<MergeResponse> call, @NotNull Throwable t) {
                    untrackCall(call);
                    if (cancelled) {
                        return;
                    }
                    reportError("合并请求失败: " + t.getMessage());
                }
            });
        }
        private void dispatchSuccess(String fileUrl) {
            if (listener != null && !cancelled) {
                listener.onSuccess(fileUrl);
            }
        }

    }




    /**
     * 构造方法（初始化Retrofit和服务接口）
     *
     * @param baseUrl 基础URL
     */
    public ChunkUploadManager(String baseUrl, Context context) {
        this.BASE_URL = baseUrl;

        // Retrofit rejects a base URL whose path does not end in "/". The relative paths
        // "upload/chunk" and "upload/merge" resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()) // 支持JSON解析
                .build();
        this.uploadService = retrofit.create(ChunkUploadService.class);
    }

    /**
     * 取消上传
     */
    public void cancelUpload() {
        // This drops queued chunk tasks and interrupts running ones. The pool accepts no new tasks
        // afterwards. Requests in flight are cancelled and later results are ignored.
        synchronized (this) {
            cancelled = true;
            for (Call<?> call : activeCalls) {
                call.cancel();
            }
        }
        executorService.shutdownNow();
    }

    /**
     * 开始上传文件（核心入口，传入文件路径）
     *
     * @param filePath 要上传的文件路径
     */
    public void startUpload(String filePath) {
        // Each call makes a new random fileId and its own monitor, so chunks from separate calls
        // are never counted together.
        // After cancelUpload the pool takes no tasks, so a new upload is refused through the listener.
        if (cancelled) {
            reportError("上传已取消");
            return;
        }
        File file = new File(filePath);
        // A missing path or a directory is reported through the listener, not thrown.
        if (!file.exists() || !file.isFile()) {
            reportError("文件不存在或不是有效文件");
            return;
        }

        // 1. 生成文件唯一标识（避免不同文件分片混淆）
        String fileId = UUID.randomUUID().toString();
        String fileName = file.getName(); // 原文件名（含扩展名）
        // Example: 12,582,912 bytes / 5,242,880 = 2.4, rounded up to 3 chunks. A zero-byte file
        // is sent as 1 empty chunk, so it still reaches the merge and a callback.
        long fileSize = file.length(); // 文件总大小（字节）

        // 2. 计算总分片数（文件大小 ÷ 单片大小，向上取整）
        int totalChunks = Math.max(1, (int) Math.ceil((double) fileSize / CHUNK_SIZE));
        Log.d("test", "文件大小: " + fileSize + ", 分片数量: " + totalChunks);

        // 3. 生成所有分片任务（每个任务对应一个分片的读取和上传）
        List<ChunkTask> tasks = new ArrayList<>();
        for (int i = 0; i < totalChunks; i++) {
            // The long cast keeps the offset from overflowing int past chunk 409, that is, in
            // files over 2 GiB. Example: chunk 2 of a 12,582,912-byte file spans 10,485,760 to
            // 12,582,912, which is 2,097,152 bytes.
            long start = i * (long) CHUNK_SIZE; // 当前分片起始位置
            long end = Math.min(start + CHUNK_SIZE, fileSize); // 当前分片结束位置
            tasks.add(new ChunkTask(file, fileId, fileName, i, totalChunks, start, end));
        }

        // 4. 创建上传监控器（用于统计所有分片完成情况）
        ChunkUploadMonitor monitor = new ChunkUploadMonitor(totalChunks, fileId, fileName);

        // 5. 提交所有分片任务到线程池（开始并发上传）
        for (ChunkTask task : tasks) {
            // This must come before execute, because run() calls the monitor with no null check.
            task.setMonitor(monitor); // 给每个任务绑定监控器
            executorService.execute(task); // 线程池执行任务
        }
    }

    /**
     * Posting moves onError to the main thread, whatever thread reports the failure.
     */
    private void reportError(String error) {
        mainHandler.post(() -> dispatchError(error));
    }

    // 登记进行中的请求；已取消时返回false
    private synchronized boolean trackCall(Call<?> call) {
        if (cancelled) {
            return false;
        }
        activeCalls.add(call);
        return true;
    }

    private synchronized void untrackCall(Call<?> call) {
        activeCalls.remove(call);
    }

    private void dispatchError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }



    /**
     * 上传回调监听器（外部实现，用于接收进度和结果）
     */
    public interface Listener {
        /**
         * 进度回调
         *
         * @param progress 进度（0-100）
         */
        void onProgress(int progress);

        /**
         * 上传成功回调
         *
         * @param fileUrl 合并后的文件访问URL
         */
        void onSuccess(String fileUrl);

        /**
         * 上传失败回调
         *
         * @param error 错误信息
         */
        void onError(String error);
    }

    /**
     * 基础响应模型（所有接口的响应父类）
     */
    public static class BaseResponse {
        /**
         * Gson fills these from the JSON keys of the same name. success stays false when the key
         * is absent.
         */
        private boolean success; // 接口调用是否成功
        private String msg;      // 提示信息（错误时显示）

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 合并接口响应模型（含合并后的文件URL）
     */
    public static class MergeResponse extends BaseResponse {
        /**
         * Read only after a successful merge. It is null if the reply has no fileUrl key.
         */
        private String fileUrl; // 合并后的文件访问地址

        public String getFileUrl() {
            return fileUrl;
        }
    }


}
