/*
 * Drives the app under Robolectric for the tests. start launches the main activity with a set
 * phone number. follow and idle step through started activities and queued looper work. startStub,
 * stubDown and dropPartway set the JVM's HTTP proxy properties, so every plain HTTP request
 * reaches a local server the test chooses. stopStub clears the proxy again; a test that sets one
 * has to call it, or later tests keep the proxy.
 */
package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Does the host's part: the device's phone number, the app's own start, and the activities that it starts. */
public final class AppStart {
	public static final String PHONE = "+821012345678";

	private AppStart() {}

	public static Global gb() {
		return (Global) RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity GcnBible_A7 on a device with the given phone number. */
	public static GcnBible_A7 start(String phone) {
		TelephonyManager tm = (TelephonyManager) gb().getSystemService(Context.TELEPHONY_SERVICE);
		// Set before the activity is built, so the number is already in place for the launcher's
		// first lifecycle calls.
		shadowOf(tm).setLine1Number(phone);
		return Robolectric.buildActivity(GcnBible_A7.class).setup().get();
	}

	public static GcnBible_A7 start() {
		return start(PHONE);
	}

	/** Takes the activity that {@code from} started last, checks its class and brings it up. */
	public static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// Robolectric hands out each started intent only once, so a second follow from the same
		// activity sees the next start, not this one.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Runs what the main looper has queued, e.g. the progress handler's messages. */
	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Starts stubs/Server.java in its own process on a free port, serving the given folder, and
	 * points the JVM's HTTP at it as a proxy. Destroy the process when done.
	 */
	public static Process startStub(File folder) throws Exception {
		int port = freePort();
		String java = System.getProperty("java.home") + "/bin/java";
		Process p = new ProcessBuilder(java, "stubs/Server.java", String.valueOf(port), folder.getPath())
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
		// Blocks until the stub prints its first line; with stderr merged, a startup failure shows
		// up in this line.
		String line = out.readLine();
		if (line == null || !line.contains("listening")) {
			p.destroy();
			throw new IllegalStateException("stub server did not start: " + line);
		}
		proxy(port);
		return p;
	}

	/** The stub is down: HTTP goes to a local port that nothing listens on, so every request fails at once. */
	public static void stubDown() throws Exception {
		proxy(freePort());
	}

	/**
	 * Points HTTP at a server on this machine that answers each request with half of a 2048-byte
	 * body and then drops the connection, as a network that fails partway. Close it when done.
	 */
	public static ServerSocket dropPartway() throws Exception {
		ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
					// Reads the request headers up to the blank line that ends them.
					while (!in.readLine().isEmpty()) {}
					OutputStream out = s.getOutputStream();
					// Promises 2048 bytes but sends only 1024, so the client is left waiting for
					// the rest.
					out.write("HTTP/1.1 200 OK\r\nContent-Length: 2048\r\n\r\n".getBytes());
					out.write(new byte[1024]);
					out.flush();
					Thread.sleep(100);
					// A linger time of 0 makes the close at the end of the try send a reset, so
					// the client sees an aborted connection rather than a clean end of stream.
					s.setSoLinger(true, 0);
				} catch (Exception e) {
					// the next request, or the end once closed
				}
			}
		});
		// A daemon thread, so a server that is never closed does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
		proxy(server.getLocalPort());
		return server;
	}

	/** Stops the stub, if any, and takes the proxy settings back. */
	public static void stopStub(Process stub) {
		if (stub != null) stub.destroy();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick a free port; it is read and the socket closed again, so the
		// caller can use the port.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}
}
