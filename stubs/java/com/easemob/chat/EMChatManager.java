// Stand-in for the Easemob chat SDK: keeps accounts and this device's messages (texts and files)
// in memory, takes a remote user's message only through deliverMessage and "downloads" only local
// files; no chat server, not the real SDK.
package com.easemob.chat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	/** Registered user names. */
	private final Set<String> accounts = new HashSet<String>();

	/**
	 * This device's conversations: peer user name to its messages, oldest first, each a text
	 * (String) or a file (FileMessageBody).
	 */
	private final Map<String, List<Object>> conversations = new LinkedHashMap<String, List<Object>>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Registers an account; an empty name or a name already taken fails, as on the server. */
	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (username == null || username.length() == 0 || password == null || password.length() == 0) {
			throw new EaseMobException("illegal user name or password");
		}
		if (!accounts.add(username)) {
			throw new EaseMobException("user already exists: " + username);
		}
	}

	/**
	 * Copies remoteUrl (a file:// URL or a local path) to localUrl and reports on callback, on the
	 * calling thread. Anything else fails with onError: there is no file server here.
	 */
	public void downloadFile(String remoteUrl, String localUrl, Map<String, String> headers, EMCallBack callback) {
		String path = remoteUrl == null ? null : remoteUrl.startsWith("file://") ? remoteUrl.substring(7) : remoteUrl;
		File from = path == null ? null : new File(path);
		if (from == null || !from.isFile() || localUrl == null) {
			callback.onError(400, "no such file: " + remoteUrl);
			return;
		}
		File to = new File(localUrl);
		try {
			if (!from.getCanonicalFile().equals(to.getCanonicalFile())) {
				if (to.getParentFile() != null) {
					to.getParentFile().mkdirs();
				}
				InputStream in = new FileInputStream(from);
				OutputStream out = new FileOutputStream(to);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
					out.close();
				}
			}
		} catch (IOException e) {
			callback.onError(500, e.getMessage());
			return;
		}
		callback.onProgress(100, "");
		callback.onSuccess();
	}

	public synchronized void sendTextMessage(String toUser, String text) {
		getMessages(toUser).add(text);
	}

	/** The remote side: a message of fromUser (a String or a FileMessageBody) reaches this device. */
	public synchronized void deliverMessage(String fromUser, Object message) {
		getMessages(fromUser).add(message);
	}

	/** Ends this device's chat session: its conversations go. */
	public synchronized void logout() {
		conversations.clear();
	}

	public synchronized List<Object> getMessages(String user) {
		List<Object> messages = conversations.get(user);
		if (messages == null) {
			messages = new ArrayList<Object>();
			conversations.put(user, messages);
		}
		return messages;
	}

	/** Users this device has a conversation with. */
	public synchronized List<String> getConversationUsers() {
		List<String> users = new ArrayList<String>();
		for (Map.Entry<String, List<Object>> e : conversations.entrySet()) {
			if (!e.getValue().isEmpty()) {
				users.add(e.getKey());
			}
		}
		return users;
	}
}
