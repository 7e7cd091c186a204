package com.caltevik.gcnbible7;

import java.net.ServerSocket;

/** The network side of the tests: no server at all, and back to no proxy. */
final class Net {
	private Net() {}

	/** Points HTTP at a local port that nothing listens on, so every request fails at once. */
	static void down() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static void clear(Process stub) {
		if (stub != null) stub.destroy();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
}
