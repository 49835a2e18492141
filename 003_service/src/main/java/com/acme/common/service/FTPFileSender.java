// The product's file (FTP) server client, written for its missing common layer: copies FTP_BASE_URL/folder/fileName to a temporary file.
package com.acme.common.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FTPFileSender {

	/**
	 * The empty default after the colon lets the bean start without the property; download then
	 * rejects the blank value.
	 */
	@Value("${FTP_BASE_URL:}")
	private String baseUrl;

	public File download(String folder, String fileName, boolean asciiMode) throws IOException {
		if (baseUrl == null || baseUrl.trim().isEmpty()) {
			throw new IOException("FTP_BASE_URL is not set");
		}
		// Segments are joined as given: base B, folder "in" and file "a.txt" give B/in/a.txt.
		String location = baseUrl.trim() + "/" + folder + "/" + fileName;
		if (location.startsWith("ftp://")) {
			// The type suffix picks the FTP transfer mode, a for text and i for binary; other
			// schemes get no suffix.
			location += asciiMode ? ";type=a" : ";type=i";
		}
		File file = File.createTempFile("ftp-", null);
		try (InputStream inputStream = new URL(location).openStream()) {
			Files.copy(inputStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			// A failed copy leaves no temporary file behind; on success the caller owns the
			// returned file.
			file.delete();
			throw ex;
		}
		return file;
	}
}
