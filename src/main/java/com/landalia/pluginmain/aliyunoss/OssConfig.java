/*
 * Constants read by AliyunOssManager: the STS credential server, the target bucket, the public
 * base URL that is joined with object keys to form the success URL, and the OSS endpoint. The base
 * URL must end with a slash because keys have none at the front.
 */
package com.landalia.pluginmain.aliyunoss;

public class OssConfig {

    //sts服务器路径
    public static final String STS_SERVER_URL = "https://sts.example/api/sts/";

    //bucketName
    public static final String BUCKET_NAME = "sample-resource-storage";

    //回调使用的域名，一般为文件上传后的可访问域名
    public static final String OSS_BIND_URL = "http://oss.example/";

    //endpoint
    public static final String OSS_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
}
