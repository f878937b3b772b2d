/*
 * HttpClient subclass whose no-argument constructor fixes the string passed to the parent.
 */
package com.dormelio.elk.httpconnection;

public class HttpClientElastic extends HttpClient {

	public HttpClientElastic() {
		super("");
	}

}
