/*
 * A body is made by one of three factories, each setting type to say which fields hold the data.
 * The string factory fills content, the byte factory fills bytes, and createFile fills bytes plus
 * a form field name and file name but no media type. Readers should switch on type, because fields
 * that kind does not use stay null.
 */
package com.lorradex.http;

/**
 * A request body: a string, a byte array, or a file sent as one multipart form field.
 */
public final class HttpRequestBody {
    public Type type;
    public byte[] bytes;
    public String content;
    public HttpMediaType mediaType;
    private String fieldName;
    private String fileName;

    public static HttpRequestBody create(HttpMediaType mediaType, String content) {
        HttpRequestBody body = new HttpRequestBody();
        body.type = Type.STRING_TYPE;
        body.mediaType = mediaType;
        body.content = content;
        return body;
    }

    public static HttpRequestBody create(HttpMediaType mediaType, byte[] bytes) {
        HttpRequestBody body = new HttpRequestBody();
        body.type = Type.BYTE_ARRAY_TYPE;
        body.mediaType = mediaType;
        body.bytes = bytes;
        return body;
    }

    public static HttpRequestBody createFile(String fieldName, String fileName, byte[] bytes) {
        HttpRequestBody body = new HttpRequestBody();
        body.type = Type.FILE_TYPE;
        body.fieldName = fieldName;
        body.fileName = fileName;
        body.bytes = bytes;
        return body;
    }

    public String fieldName() {
        return fieldName;
    }

    public String fileName() {
        return fileName;
    }

    public enum Type {
        STRING_TYPE, FILE_TYPE, BYTE_ARRAY_TYPE
    }
}
