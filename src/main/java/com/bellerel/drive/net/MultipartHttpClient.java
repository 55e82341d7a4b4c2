/*
 * Sends an API request as a multipart POST through Apache Commons HttpClient 3 and returns the
 * status code and body as an HttpSendResult. Session and load-balancer cookies are kept in static
 * fields. send writes them into the Cookie header of each request and refreshes them from
 * Set-Cookie headers on a 200 reply, so every instance in the process shares one session. A 302
 * reply makes send rewrite the request URL and call itself again. HTTPS sockets come from the
 * inner LazySslSocketFactory, which the constructor registers process-wide and which checks the
 * host name after each TLS handshake.
 */
package com.bellerel.drive.net;

import app.request.ApiRequest;
import app.util.LogUtil;
import app.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpClientError;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.apache.commons.io.IOUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class MultipartHttpClient {

	private static final String TAG = MultipartHttpClient.class.getSimpleName();
	/**
	 * Cookie values shared by all instances. Null leaves the cookie out of the request. An empty
	 * string, stored when a Set-Cookie entry has no value, is still sent as "NAME=".
	 */
	public static String sessionId = null;
	public static String f5Cookie = null;
	public static String f5GwCookie = null;
	/**
	 * Keys and values hold the same port number, so only the presence of a key matters.
	 */
	private Map<Integer, Integer> portRegistry = new HashMap<Integer, Integer>();

	public MultipartHttpClient() {

		// Protocol.registerProtocol replaces the process-wide "https" entry, so any HttpClient
		// created afterwards uses LazySslSocketFactory for HTTPS on default port 443.
		Protocol.registerProtocol("https", new Protocol("https", new LazySslSocketFactory(), 443));
		registerPort(443);
	}

	private Integer parsePort(String url) {
		Integer result = null;

		try {
			URL uri = new URL(url);
			result = uri.getPort();

			if (result == -1) {
				result = url.indexOf("https://") == 0 ? 443 : 80;
			}
		} catch (MalformedURLException exception) {
			throw new RuntimeException(exception);
		}

		return result;
	}

	private boolean isPortRegistered(Integer port) {
		return (portRegistry.get(port) != null);
	}

	private NameValuePair[] toNameValuePairs(Map<String, String> params) {
		NameValuePair[] results = new NameValuePair[params.size()];
		Iterator<String> keys = params.keySet().iterator();
		int index = 0;

		while (keys.hasNext()) {
			String next = keys.next();
			results[index] = new NameValuePair(next, params.get(next));
			index++;
		}

		return results;
	}

	private void registerPort(Integer port) {
		portRegistry.put(port, port);
	}

	/**
	 * Builds the body from request.getParams(), adds the shared cookies, runs the request on a
	 * fresh HttpClient with the given timeouts and decodes the reply with encode. Only a failure
	 * while building the parts propagates. Errors during execution are printed and swallowed, so
	 * the returned result holds only what was set before the failure.
	 */
	public HttpSendResult send(ApiRequest request, int connecttimeout, int sotimeout, String encode) {
		HttpSendResult responseEntity = new HttpSendResult();
		PostMethod postMethod = new PostMethod(request.getUrl());
		postMethod.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "UTF-8");
		// "Connection: close" asks the server to drop the connection after this reply, so nothing
		// is kept open between calls.
		postMethod.setRequestHeader("Connection", "close");

		// Present values are joined with ';' in the fixed order F5, gateway, session. With
		// f5Cookie "a", sessionId "s" and no gateway cookie, the header is
		// "APP_F5_COOKIE=a;MCA_JSESSIONID=s". The blank checks decide whether a separator is
		// needed.
		String cookie = "";
		if (f5Cookie != null) {
			cookie = "APP_F5_COOKIE=" + f5Cookie;
		}
		if (f5GwCookie != null) {
			if (StringUtils.isBlank(cookie)) {
				cookie = "APP_F5_COOKIE_GW=" + f5GwCookie;
			} else {
				cookie = cookie + ";APP_F5_COOKIE_GW=" + f5GwCookie;
			}
		}
		if (sessionId != null) {
			if (StringUtils.isBlank(cookie)) {
				cookie = "MCA_JSESSIONID=" + sessionId;
			} else {
				cookie += ";MCA_JSESSIONID=" + sessionId;
			}
		}

		if (!StringUtils.isBlank(cookie)) {
			postMethod.setRequestHeader("Cookie", cookie);
		}

		Map<String, String> requestParams = request.getParams();
		try {
			LogUtil.logInfo(TAG, "requestUri = " + postMethod.getURI());
		} catch (URIException e1) {
			e1.printStackTrace();
		}
		LogUtil.logInfo(TAG, "requestInfo = " + requestParams);
		// One part is built per parameter, in map iteration order. The key "fileUpload" is
		// special: its value is treated as a local file path and sent as a file part, while every
		// other value goes as a UTF-8 text part. A missing or unreadable file makes FilePart
		// throw, which is rethrown before any network call.
		Part[] parts = new Part[requestParams.size()];
		try {
			@SuppressWarnings("rawtypes")
			Iterator it = requestParams.keySet().iterator();
			int i = 0;
			while (it.hasNext()) {
				String key = (String) it.next();
				if (key.equals("fileUpload")) {
					File file = new File(requestParams.get(key));
					parts[i] = new FilePart(key, file);
				} else {
					parts[i] = new StringPart(key, requestParams.get(key), "UTF-8");
				}
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		MultipartRequestEntity mre = new MultipartRequestEntity(parts, postMethod.getParams());

		postMethod.setRequestEntity(mre);

		Integer port = parsePort(request.getUrl());
		if (isPortRegistered(port)) {
			Protocol.registerProtocol("https ", new Protocol("https", new LazySslSocketFactory(), port));
			registerPort(port);
		}
		// A new client is made per call, so the timeouts set on its connection manager apply only
		// to this request. connecttimeout bounds connection setup and sotimeout bounds each read,
		// both in milliseconds; 0 means no limit.
		HttpClient httpclient = new HttpClient();
		// 设置http连接管理器的超时时间
		HttpConnectionManagerParams manager = httpclient.getHttpConnectionManager().getParams();
		manager.setConnectionTimeout(connecttimeout);
		manager.setSoTimeout(sotimeout);
		// 设置从服务器读取数据的超时时间
		manager.setIntParameter(HttpConnectionParams.SO_TIMEOUT, sotimeout);
		try {
			int statusCode = httpclient.executeMethod(postMethod);
			// The whole body is read into a string before the status is examined, so bodies of
			// error replies are returned too.
			InputStream in = postMethod.getResponseBodyAsStream();// 获取返回结果
			String responseStr = IOUtils.toString(in, encode);
			responseEntity.setStatus(statusCode);
			responseEntity.setBody(responseStr);
			try {
				if (statusCode == HttpStatus.SC_OK) {
					// Each Set-Cookie value is split on ';' and each piece on '='. A trimmed name
					// matching one of the three cookies overwrites its static field:
					// "MCA_JSESSIONID=abc; Path=/" sets sessionId to "abc", and a bare
					// "MCA_JSESSIONID" sets it to "". Other cookies are ignored, and a null or
					// empty header array skips the loop.
					Header[] headers = postMethod.getResponseHeaders("Set-Cookie");
					for (int i = 0; headers != null && headers.length > 0;) {
						if (i >= headers.length) {
							break;
						}
						String[] cookies = headers[i].getValue().split(";");
						for (int j = 0; j < cookies.length; j++) {
							String[] param = cookies[j].split("=");
							if ("MCA_JSESSIONID".equals(param[0].trim())) {
								sessionId = param.length > 1 ? param[1].trim() : "";
							}
							if ("APP_F5_COOKIE".equals(param[0].trim())) {
								f5Cookie = param.length > 1 ? param[1].trim() : "";
							}
							if ("APP_F5_COOKIE_GW".equals(param[0].trim())) {
								f5GwCookie = param.length > 1 ? param[1].trim() : "";
							}
						}
						i++;
					}
				} else if (statusCode == HttpStatus.SC_MOVED_TEMPORARILY) {
					Header location = postMethod.getResponseHeaders("Location")[0];
					String newuri = location.toString();
					// 收到302再处理
					request.setUrl((postMethod.getResponseHeaders("Location"))[0].toString().substring(newuri.indexOf(":") + 1).trim());
					responseEntity = send(request, connecttimeout, sotimeout, encode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including after an exception or a followed redirect, so the
			// connection is always returned to the manager.
			postMethod.releaseConnection();
		}

		return responseEntity;
	}

	/**
	 * Supplies HTTPS sockets from one TLS SSLContext built on first use, and checks each new SSL
	 * socket's certificate against the host that was asked for.
	 */
	class LazySslSocketFactory implements ProtocolSocketFactory {

		private SSLContext sslContext = null;

		private LazySslSocketFactory() {
			super();
		}

		/**
		 * Null key and trust managers make JSSE fall back to its defaults, so server certificates
		 * are checked against the platform's default trust store. Any setup failure is rethrown as
		 * HttpClientError.
		 */
		private SSLContext createSslContext() {
			SSLContext sslcontext = null;
			try {
				TrustManager[] tmArray = null;
				sslcontext = SSLContext.getInstance("TLS");
				sslcontext.init(null, tmArray, null);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new HttpClientError(ex.toString());
			}

			return sslcontext;
		}

		/**
		 * Built on the first call and reused for every socket this factory makes afterwards.
		 */
		private SSLContext getSslContext() {
			if (this.sslContext == null) {
				this.sslContext = createSslContext();
			}
			return this.sslContext;
		}

		/**
		 * Forces the handshake now so the session's certificate is available, then applies the
		 * default HttpsURLConnection host-name verifier. On a mismatch the socket is closed before
		 * the exception is thrown. Sockets that are not SSL pass through unchanged.
		 */
		private Socket verifyHostname(Socket socket, String host) throws IOException {
			if (socket instanceof SSLSocket) {
				SSLSocket sslSocket = (SSLSocket) socket;
				sslSocket.startHandshake();
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
					sslSocket.close();
					throw new SSLPeerUnverifiedException("Host name '" + host + "' does not match the server certificate");
				}
			}
			return socket;
		}

		/**
		 * Layers TLS over an already connected socket. autoClose decides whether closing the SSL
		 * socket also closes the underlying one.
		 */
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
			return verifyHostname(getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose), host);
		}

		@Override
		public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
			return verifyHostname(getSslContext().getSocketFactory().createSocket(host, port), host);
		}

		@Override
		public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException, UnknownHostException {
			return verifyHostname(getSslContext().getSocketFactory().createSocket(host, port, clientHost, clientPort), host);
		}

		/**
		 * params is required. A connection timeout of 0 lets the factory connect with no limit.
		 * Any other value creates an unconnected socket, binds it to the local address and port,
		 * and connects with that many milliseconds, so a slow connect fails with a timeout instead
		 * of blocking.
		 */
		@Override
		public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort, HttpConnectionParams params) throws IOException,
				UnknownHostException, ConnectTimeoutException {

			if (params == null) {
				throw new IllegalArgumentException("Parameters may not be null");
			}

			int timeout = params.getConnectionTimeout();
			SocketFactory socketfactory = getSslContext().getSocketFactory();
			
			Socket socket = null;
			if (timeout == 0) {
				socket = socketfactory.createSocket(host, port, clientHost, clientPort);
			} else {
				socket = socketfactory.createSocket();
				InetSocketAddress localAddr = new InetSocketAddress(clientHost, clientPort);
				InetSocketAddress remoteAddr = new InetSocketAddress(host, port);
				socket.bind(localAddr);
				socket.connect(remoteAddr, timeout);
			}

			return verifyHostname(socket, host);
		}

		@Override
		public boolean equals(Object obj) {
			return (obj != null) && obj.getClass().equals(SSLSocketFactory.class);
		}

		@Override
		public int hashCode() {
			return LazySslSocketFactory.class.hashCode();
		}
	}

}
