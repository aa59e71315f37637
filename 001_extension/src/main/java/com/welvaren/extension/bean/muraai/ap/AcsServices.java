package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.AcsUploadRequest;
import com.welvaren.extension.model.muraai.ap.AcsUploadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.client.support.BasicAuthorizationInterceptor;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The Class AcsServices. AcsServices class is used to write reusable method
 * for uploading into Content Repository
 */
@Component
public class AcsServices {
	/** The env. */
	@Autowired
	Environment env;

	/**
	 * Upload to acs.
	 *
	 * @param acsUploadRequest the acs upload request
	 * @return the acs upload response
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public AcsUploadResponse uploadToAcs(AcsUploadRequest acsUploadRequest) throws IOException {
		AcsUploadResponse uploadResponse = null;
		File file = null;
		RestTemplate restTemplate = new RestTemplate();
		MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
		formData.add("siteid", acsUploadRequest.getSiteid());
		formData.add("containerid", acsUploadRequest.getContainerid());

		if (acsUploadRequest.isStatus()) {
			file = resolveDownloadFile(env.getProperty("mu.ap.attachments-download-location"),
					acsUploadRequest.getFiledata().getOriginalFilename());
			file.createNewFile();

			// write data to new created file
			try (FileOutputStream fos = new FileOutputStream(file)) {
				fos.write(acsUploadRequest.getFiledata().getBytes());
			}
			formData.add("filedata", new FileSystemResource(file.getAbsolutePath()));
		} else {
			// upload the file at the original file name, or at the field name if that is empty; it
			// must lie in the download location or the FTP local folder
			File source = new File(acsUploadRequest.getFiledata().getOriginalFilename().isEmpty() ? acsUploadRequest.getFiledata().getName()
					: acsUploadRequest.getFiledata().getOriginalFilename());
			if (!isInside(source, env.getProperty("mu.ap.attachments-download-location"))
					&& !isInside(source, env.getProperty("mu.ap.ftp.local.folder"))) {
				throw new IOException("Invalid file name: " + source);
			}
			formData.add("filedata", new FileSystemResource(source));
		}
		formData.add("overwrite", acsUploadRequest.isOverwrite());

		restTemplate.getInterceptors()
				.add(new BasicAuthorizationInterceptor(env.getProperty("mu.ap.content-server-username"),
						env.getProperty("mu.ap.content-server-password")));
		uploadResponse = restTemplate.postForObject(env.getProperty("mu.ap.document-upload-url"), formData,
				AcsUploadResponse.class);

		if (file != null) {
			file.delete();
		}
		return uploadResponse;
	}

	/**
	 * Resolves the file for the given name in the download location and makes
	 * sure it lies directly in that location.
	 *
	 * @param location the download location
	 * @param fileName the file name
	 * @return the file
	 * @throws IOException if the name points outside the download location
	 */
	private File resolveDownloadFile(String location, String fileName) throws IOException {
		File file = new File(location + fileName);
		File baseDir = new File(location + "x").getCanonicalFile().getParentFile();
		File parent = file.getCanonicalFile().getParentFile();
		if (baseDir == null || !baseDir.equals(parent)) {
			throw new IOException("Invalid file name: " + fileName);
		}
		return file;
	}

	private static boolean isInside(File file, String location) throws IOException {
		return location != null && file.getCanonicalPath().startsWith(new File(location).getCanonicalPath() + File.separator);
	}
}
