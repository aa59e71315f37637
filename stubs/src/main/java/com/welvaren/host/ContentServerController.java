/*
 * Saves each uploaded file in its own random-id folder beneath contentFolder and answers a node
 * reference ending in that id.
 */
package com.welvaren.host;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the content server's upload (not served by any registry): stores the uploaded file
 * in a folder under a new id and answers its node reference and name.
 */
@RestController
public class ContentServerController {

	@Value("${host.content-folder:target/content-store}")
	private String contentFolder;

	@RequestMapping(value = "/content/api/upload", method = RequestMethod.POST)
	public Map<String, Object> upload(@RequestParam("siteid") String siteId,
			@RequestParam("containerid") String containerId, @RequestParam("filedata") MultipartFile filedata)
			throws IOException {
		String id = UUID.randomUUID().toString();
		File folder = new File(contentFolder, id).getAbsoluteFile();
		folder.mkdirs();
		filedata.transferTo(new File(folder, new File(filedata.getOriginalFilename()).getName()));
		Map<String, Object> response = new LinkedHashMap<>();
		response.put("nodeRef", "workspace://SpacesStore/" + id);
		response.put("fileName", filedata.getOriginalFilename());
		response.put("siteId", siteId);
		response.put("containerId", containerId);
		return response;
	}
}
