/*
 * Builds the upload body with the FORM type in a single pass over the given paths.
 */
package com.galtanor.business.util;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 把本地图片文件打包成上传用的 MultipartBody
 */
public class FilesToMultipartBodyUtil {

    /**
     * 每个文件一个 part，顺序与 filePaths 相同
     *
     * @param filePaths 本地文件路径
     */
    public static MultipartBody filesToMultipartBody(List<String> filePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String filePath : filePaths) {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        // With an empty filePaths list no part is added, and OkHttp's build throws
        // IllegalStateException because a multipart body needs at least one part.
        return builder.build();
    }
}
