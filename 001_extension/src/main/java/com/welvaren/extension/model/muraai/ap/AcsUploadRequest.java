package com.welvaren.extension.model.muraai.ap;

import org.springframework.web.multipart.MultipartFile;

/**
 * Upload request form. The file travels as a Spring MultipartFile, and the two flags are
 * primitives that cannot be null.
 */
public class AcsUploadRequest {

	String siteid;
	String containerid;
	MultipartFile filedata;
	boolean overwrite;
	boolean status;

	public AcsUploadRequest(String siteid, String containerid, MultipartFile filedata, boolean overwrite,
			boolean status) {
		this.siteid = siteid;
		this.containerid = containerid;
		this.filedata = filedata;
		this.overwrite = overwrite;
		this.status = status;
	}

	/**
	 * The no-arg constructor leaves overwrite and status false and the other fields null, so
	 * binding can fill them in through the setters.
	 */
	public AcsUploadRequest() {

	}

	/**
	 * @return the siteid
	 */
	public String getSiteid() {
		return siteid;
	}

	/**
	 * @param siteid the siteid to set
	 */
	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

	/**
	 * @return the containerid
	 */
	public String getContainerid() {
		return containerid;
	}

	/**
	 * @param containerid the containerid to set
	 */
	public void setContainerid(String containerid) {
		this.containerid = containerid;
	}

	/**
	 * @return the filedata
	 */
	public MultipartFile getFiledata() {
		return filedata;
	}

	/**
	 * @param filedata the filedata to set
	 */
	public void setFiledata(MultipartFile filedata) {
		this.filedata = filedata;
	}

	/**
	 * @return the overwrite
	 */
	public boolean isOverwrite() {
		return overwrite;
	}

	/**
	 * @param overwrite the overwrite to set
	 */
	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

	/**
	 * @return the status
	 */
	public boolean isStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(boolean status) {
		this.status = status;
	}

}
