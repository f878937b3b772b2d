/*
 * Three alert severities, ordered from informational up to critical.
 */
package com.dormelio.elk.util;

public enum Alert {
	INFORMATION,
	WARNING,
	CRITICAL;
}
