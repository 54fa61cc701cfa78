/*
 * Builds a multipart/form-data body in memory. Each addField or addFile writes one part that opens
 * with the boundary line. finish appends the closing boundary and returns the bytes, and
 * contentType gives the matching header. Call finish after every part has been added.
 */
package com.pellazo.kaikai.net.base;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 构建multipart/form-data请求体
 */
public final class MultipartBuilder {

	/**
	 * One boundary per builder, taken from the clock at creation.
	 */
	public final String boundary = "----KaikaiBoundary" + System.currentTimeMillis();
	public final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void addField(String name, String value) {
		write("--" + boundary + "\r\n");
		write("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
		write(value + "\r\n");
	}

	public void addFile(String field, String fileName, byte[] data) {
		write("--" + boundary + "\r\n");
		write("Content-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName + "\"\r\n");
		write("Content-Type: application/octet-stream\r\n\r\n");
		// File bytes are copied raw between the part headers and the trailing CRLF.
		out.write(data, 0, data.length);
		write("\r\n");
	}

	public byte[] finish() {
		write("--" + boundary + "--\r\n");
		return out.toByteArray();
	}

	public String contentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	private void write(String text) {
		// Headers and field values are written as UTF-8, so non-ASCII names keep their bytes.
		byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
		out.write(bytes, 0, bytes.length);
	}
}
