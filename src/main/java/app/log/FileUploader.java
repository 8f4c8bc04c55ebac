/*
 * Sends files for conversion on a server. startConversion posts the task form,
 * queryConverterStatus asks for a task's status, and uploadFile or uploadFileChunked split a local
 * file into numbered chunk files and upload them one request at a time. The loop is
 * callback-driven: uploadChunk or uploadChunkSequential sends the chunk at index, and
 * ChunkUploadCallback or SequentialChunkCallback increments index and calls back in until the last
 * chunk is sent. totalChunks and index are shared by every upload on the instance, so one instance
 * carries one chunked upload at a time. Each request uses a fresh OkHttpClient with
 * AuthHeaderInterceptor, and results arrive asynchronously through UploadListener.
 */
package app.log;

import app.api.ApiUrls;
import android.content.Context;
import android.util.Log;

import app.text.StringUtils;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.bean.request.TransResponse;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import java.nio.charset.StandardCharsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileUploader {
    /**
     * Set by uploadFile and uploadFileChunked and sent as chunk_total.
     */
    public int totalChunks = 0;
    /**
     * Zero-based position of the chunk being sent. The callbacks advance it after each 200 and
     * reset it to 0 only after the last chunk succeeds, so after a failure it still points at the
     * failed chunk.
     */
    public int index = 0;

    public static int completedFiles = 0;

    /**
     * 文件转换入口
     */
    public void startConversion(String uploadUrl,Map params,UploadListener listener) {
        // Every key read here and below must be in params with a non-null value, since toString is
        // called on each.
        Log.e("converterTask", StringUtils.prefixed("---->>>").append(params.get("resource_dir").toString()).toString());
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new AuthHeaderInterceptor())
                .build();
        // device_type is always sent as "1"; the other fields come from params.
        FormBody requestBody = new FormBody.Builder()
                .add("device_id", params.get("device_id").toString())
                .add("device_type", "1")
                .add("task_type", params.get("task_type").toString())
                .add("resource_dir", params.get("resource_dir").toString())
                .add("resource_hash", params.get("resource_hash").toString())
                .add("resource_ext", params.get("resource_ext").toString())
                .add("resource_name", params.get("resource_name").toString())
                .build();
        Request request = new Request.Builder()
                .url(uploadUrl)
                .method("POST", requestBody)
                .build();
        Call call = client.newCall(request);
        UploadResponseCallback callback=new UploadResponseCallback(this,listener);
        // enqueue returns at once; UploadResponseCallback reports the outcome on an OkHttp worker
        // thread.
        call.enqueue(callback);
    }



    /**
     * 文件分片
     *
     * @param filename  文件名字
     * @param filepath  文件路径
     * @param chunkSize 单个分片大小
     * @throws IOException
     */
    public List<String> splitFile(String filename, String filepath, int chunkSize) throws IOException {
        List<String> chunkPaths = new ArrayList<>();
        File file = new File(filepath);
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            // One buffer is reused for every read and only the first len bytes are written. When
            // each read fills the buffer, a 2500-byte file with chunkSize 1000 gives chunks of
            // 1000, 1000 and 500 bytes.
            byte[] buffer = new byte[chunkSize];
            // 文件索引
            int index = 0;
            int len;
            while ((len = fileInputStream.read(buffer, 0, buffer.length)) != -1) {
                ++index;
                StringBuilder baseDir = new StringBuilder();
                StringUtils.appendBaseDir(baseDir);
                // 分片文件名
                String tempPath = baseDir.append(File.separator).append(filename).append(index).toString();
                File tempFile = new File(tempPath);
                // 写入文件
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                try {
                    fileOutputStream.write(buffer, 0, len);
                } finally {
                    fileOutputStream.close();
                }
                // The list is in read order, so position i holds the file numbered i + 1.
                chunkPaths.add(tempPath);
            }
        } finally {
            fileInputStream.close();
        }
        return chunkPaths;
    }


    /**
     *  查询转换任务状态
     */
    public void queryConverterStatus(Context context, String uploadUrl, String converterTaskId,UploadListener listener){
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new AuthHeaderInterceptor()).build();

        // Only task_id is sent, to a URL made from ApiUrls.baseUrl and a fixed path.
        FormBody requestBody = new FormBody.Builder()
                .add("task_id", converterTaskId)
                .build();
        Request request = new Request.Builder()
                .url(ApiUrls.baseUrl + "/api/v1/converter_task_status")
                .method("POST", requestBody)
                .build();

        Call call = client.newCall(request);
        ConverterStatusCallback callback=new ConverterStatusCallback(this,listener);
        call.enqueue(callback);
    }





    public final void uploadChunk(int chunkCount, TransResponse response, OkHttpClient client, List<String> chunkPaths, String uploadUrl, int startIndex, UploadListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", AppUtils.getAndroidId(IApplication.instance));
        params.put("device_type", "1");
        params.put("task_type", response.getTask_type());
        params.put("resource_temp", response.getResource_temp());
        params.put("resource_ext", response.getResource_ext());
        params.put("resource_size", response.getResource_size() + "");
        params.put("resource_hash", response.getResource_hash());
        Log.d("unLoadFile-hash=", response.getResource_hash() + "");
        params.put("group_sub_dir", response.getGroup_sub_dir());
        // chunk_total comes from the totalChunks field, not the chunkCount argument, and
        // chunk_index is index + 1, so the server sees 1-based numbers.
        params.put("chunk_total", totalChunks + "");
        Log.d("unLoadFile-chuncks=", totalChunks + "");
        params.put("chunk_index", (index + 1) + "");
        Log.d("unLoadFile-index=", (index + 1) + "");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormFields(builder, params);
        Log.d("params=", params.toString());

        // The chunk part's file name is the current time in milliseconds; the chunk's own path is
        // not sent.
        String fileName = System.currentTimeMillis() + "";
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // index selects the chunk file, so chunkPaths must have more than index entries.
        File file = new File(chunkPaths.get(index));
        RequestBody requestBody = RequestBody.create(mediaType, file);
        builder.addFormDataPart("resource_chunk", fileName, requestBody);

        Request request = new Request.Builder()

                .url(uploadUrl)
                .method("POST", builder.build())
                .build();
        Call call = client.newCall(request);
        // The callback gets every argument again so it can call uploadChunk for the next chunk.
        ChunkUploadCallback callback = new ChunkUploadCallback(this, listener, chunkCount, response, client, chunkPaths, uploadUrl, startIndex);
        call.enqueue(callback);
    }




    public void uploadFileChunked(String uploadUrl, String filePath, TransResponse response, int startIndex, UploadListener listener) {
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new AuthHeaderInterceptor()).build();
        try {
            int chunkSize=response.getChunk_size();
            File file = new File(filePath);
            // Rounds up: a 2500-byte file with chunk size 1000 gives 2500 / 1000 + 1 = 3 chunks,
            // and a 2000-byte file gives exactly 2. A chunk size of 0 throws ArithmeticException,
            // which the catch below reports as a failure.
            if ((file.length() % chunkSize) == 0) {
                totalChunks = (int) file.length() / chunkSize;
            } else {
                totalChunks = (int) file.length() / chunkSize + 1;
            }
            // Chunk files take the name before the first dot: report.final.pdf gives report.
            List<String> chunkPaths = splitFile(file.getName().split("\\.")[0], filePath, chunkSize);
            // 开始分片上传
            if (chunkPaths.size() > 0) {
                // Runs only when at least one chunk exists, so an empty file sends nothing and
                // never calls the listener. Sending starts at the current index, which is 0 unless
                // an earlier upload on this instance stopped part way.
                uploadChunk(totalChunks, response, client, chunkPaths, uploadUrl, startIndex, listener);
            }

        } catch (Exception e) {
            // Any exception, including a missing source file or a failed chunk write, ends in
            // listener.fail.
            e.printStackTrace();
            listener.fail("转换失败!");
        }
    }

    /**
     * 文件分片上传
     *
     * @param uploadUrl 上传地址
     * @param filePath  文件路径
     */
    public void uploadFile(String uploadUrl, String filePath, TransResponse response, UploadListener listener) {
        OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new AuthHeaderInterceptor()).build();
        try {
            int chunkSize=response.getChunk_size();
            //文件并分成指定大小的分片
            File file =new File(filePath);

            if ((file.length() % chunkSize) == 0) {
                totalChunks = (int) file.length() / chunkSize;
            } else {
                totalChunks = (int) file.length() / chunkSize + 1;
            }
            List<String> chunkPaths = splitFile(file.getName().split("\\.")[0], filePath, chunkSize);
            for (int i=0;i<chunkPaths.size();i++)
            {
                 Log.v("upLoadFile---",chunkPaths.get(i));

            }
            // 开始分片上传

            if (chunkPaths.size() > 0) {
                // Same flow as uploadFileChunked, but the chunks go through uploadChunkSequential
                // and SequentialChunkCallback.
                uploadChunkSequential(totalChunks, response, client, chunkPaths, uploadUrl, listener);
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.fail("转换失败!");
        }
    }

    public final void uploadChunkSequential(int chunkCount, TransResponse response, OkHttpClient client, List<String> chunkPaths, String uploadUrl, UploadListener listener) {

        Map<String, String> params = new HashMap<>();
        params.put("device_id", AppUtils.getAndroidId(IApplication.instance));
        params.put("device_type", "1");
        params.put("task_type", response.getTask_type());
        params.put("resource_temp", response.getResource_temp());
        params.put("resource_ext", response.getResource_ext());
        params.put("resource_size", response.getResource_size() + "");
        params.put("resource_hash", response.getResource_hash());
        params.put("group_sub_dir", response.getGroup_sub_dir());
        params.put("chunk_total", totalChunks + "");
        params.put("chunk_index", (index + 1) + "");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormFields(builder, params);

        String fileName = System.currentTimeMillis() + "";
        MediaType mediaType = MediaType.parse("multipart/form-data");
        File file = new File(chunkPaths.get(index));
        RequestBody requestBody = RequestBody.create(mediaType, file);
        builder.addFormDataPart("resource_chunk", fileName, requestBody);

        Request request = new Request.Builder()
                .url(uploadUrl)
                .method("POST", builder.build())
                .build();
        // Captures index at send time so the callback can name the chunk it answers, even after
        // the shared field moves on.
        int finalFileIndex = index;
        Call call = client.newCall(request);
        SequentialChunkCallback callback=new SequentialChunkCallback(this, listener,chunkPaths, finalFileIndex,chunkCount, response, client, uploadUrl);
        call.enqueue(callback);
    }


    /**
     *  添加请求参数
     * @param builder
     * @param params
     */
    public final void addFormFields(MultipartBody.Builder builder, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            Iterator iterator = params.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                String value = params.get(key);
                // Each entry becomes its own part, with a Content-Disposition built from the key;
                // HashMap fixes no order, so the parts may come in any order.
                Headers headeobject = Headers.of("Content-Disposition", StringUtils.format("form-data; name=\"", key, "\""));
                // The value is sent as UTF-8 bytes with no media type, so the part carries no
                // Content-Type; a null value would throw here.
                RequestBody requestBody = RequestBody.create((MediaType)null, value.getBytes(StandardCharsets.UTF_8));
                builder.addPart(headeobject, requestBody);
            }
        }
    }

}
