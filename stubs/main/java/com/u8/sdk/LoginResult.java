// Replacement for the U8 framework's login result, in the order TestSDK passes its arguments.
package com.u8.sdk;

public class LoginResult {

	private String sid;
	private String channel;
	private String uid;
	private String gameID;
	private String expand;

	public LoginResult(String sid, String channel, String uid, String gameID, String version, String expand) {
		this.sid = sid;
		this.channel = channel;
		this.uid = uid;
		this.gameID = gameID;
		this.expand = expand;
	}

	public String getSid() {
		return sid;
	}

	public String getChannel() {
		return channel;
	}

	public String getUid() {
		return uid;
	}

	public String getGameID() {
		return gameID;
	}

	public String getExpand() {
		return expand;
	}
}
