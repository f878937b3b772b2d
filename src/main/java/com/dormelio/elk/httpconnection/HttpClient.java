/*
 * Stores the address passed in at construction in a final field.
 */
package com.dormelio.elk.httpconnection;

/**
 * Client for an Elasticsearch cluster, kept with the cluster's address it was built for.
 */
public class HttpClient {

	private final String url;

	public HttpClient(String url) {
		this.url = url;
	}

}
