package com.acme.common.service;

import com.acme.common.core.component.TenantContext;
import com.acme.common.data.config.MasterCommonDataSourceService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Fetches the files that the product keeps on its file (FTP) server, e.g. the label images of the order slips.
 * The server location is the setting {@code FTP_BASE_URL}, an {@code ftp://user:password@host/dir} or
 * {@code file:///dir} URL: the one of the caller's program key when its settings have one, else the one of the
 * settings file (a system property or environment variable of the same name overrides it). A file is looked up at
 * {@code FTP_BASE_URL/folder/fileName}.
 */
@Service
public class FTPFileSender {

	public static final String BASE_URL_KEY = "FTP_BASE_URL";

	private static final int CONNECT_TIMEOUT_MILLIS = 30000;

	private static final int READ_TIMEOUT_MILLIS = 120000;

	@Value("${" + BASE_URL_KEY + ":}")
	private String defaultBaseUrl;

	/**
	 * Copies a file of the file server into a new temporary local file.
	 *
	 * @param folder    folder under the base location (may hold '/' for sub folders)
	 * @param fileName  name of the file in that folder
	 * @param asciiMode true to fetch a text file in ASCII mode (FTP type A), false for a binary copy (FTP type I)
	 * @return the local copy; the caller deletes it when done
	 * @throws IOException when the base location is not set, the file is not there or cannot be read
	 */
	public File download(String folder, String fileName, boolean asciiMode) throws IOException {
		if (fileName == null || fileName.trim().isEmpty()) {
			throw new IllegalArgumentException("File name required");
		}
		URL url = getFileUrl(folder, fileName.trim(), asciiMode);

		File localFile = File.createTempFile("ftp-", "-" + toLocalFileName(fileName.trim()));
		boolean copied = false;
		try {
			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
			connection.setReadTimeout(READ_TIMEOUT_MILLIS);
			connection.setUseCaches(false);
			try (InputStream inputStream = connection.getInputStream()) {
				Files.copy(inputStream, localFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			copied = true;
		} catch (FileNotFoundException ex) {
			FileNotFoundException notFound = new FileNotFoundException("File not found on the file server: " + withoutUserInfo(url));
			notFound.initCause(ex);
			throw notFound;
		} finally {
			if (!copied) {
				localFile.delete();
			}
		}
		return localFile;
	}

	private URL getFileUrl(String folder, String fileName, boolean asciiMode) throws IOException {
		String baseUrl = getBaseUrl();
		if (baseUrl == null || baseUrl.isEmpty()) {
			throw new IOException(BASE_URL_KEY + " (location of the file server) is not set");
		}
		StringBuilder location = new StringBuilder(baseUrl);
		if (folder != null) {
			for (String segment : folder.split("/")) {
				if (!segment.trim().isEmpty()) {
					appendSegment(location, segment.trim());
				}
			}
		}
		appendSegment(location, fileName);
		if (location.toString().regionMatches(true, 0, "ftp:", 0, 4)) {
			location.append(asciiMode ? ";type=a" : ";type=i");
		}
		try {
			return new URL(location.toString());
		} catch (MalformedURLException ex) {
			throw new IOException("Invalid " + BASE_URL_KEY + ": " + baseUrl, ex);
		}
	}

	private String getBaseUrl() {
		String baseUrl = null;
		Properties properties = MasterCommonDataSourceService.getPropertiesForSProgramKey(TenantContext.getSProgramKey());
		if (properties != null) {
			baseUrl = properties.getProperty(BASE_URL_KEY);
		}
		if (baseUrl == null || baseUrl.trim().isEmpty()) {
			baseUrl = defaultBaseUrl;
		}
		if (baseUrl == null) {
			return null;
		}
		baseUrl = baseUrl.trim();
		while (baseUrl.endsWith("/")) {
			baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
		}
		return baseUrl;
	}

	/** Appends '/' and the segment, percent-encoded; refuses segments that would leave the base location. */
	private static void appendSegment(StringBuilder location, String segment) throws IOException {
		if (segment.equals(".") || segment.equals("..") || segment.indexOf('/') >= 0 || segment.indexOf('\\') >= 0) {
			throw new IOException("Invalid file or folder name: " + segment);
		}
		location.append('/');
		for (byte b : segment.getBytes(StandardCharsets.UTF_8)) {
			char c = (char) (b & 0xff);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~".indexOf(c) >= 0) {
				location.append(c);
			} else {
				location.append('%').append(String.format("%02X", b & 0xff));
			}
		}
	}

	private static String toLocalFileName(String fileName) {
		return fileName.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	private static String withoutUserInfo(URL url) {
		if (url.getUserInfo() == null) {
			return url.toString();
		}
		return url.toString().replace(url.getUserInfo() + "@", "");
	}

}
