/*
 * Command-line entry point that fetches nodes whose disk use is above the warning threshold and
 * prints them as a text table.
 */
package com.dormelio.elk.disk;

import dnl.utils.text.table.TextTable;

import java.io.IOException;

public class DiskMain {

	private DiskService diskService = new DiskService();

	public static void main(String[] args) {

		System.out.println("Test");
		System.out.println(DiskUsage.builder().type("test").build().toString());
		new DiskMain().run();
	}

	/**
	 * An I/O failure from the allocation lookup is printed, not rethrown, so the program still
	 * exits normally.
	 */
	private void run() {
		try {
			DiskTableModel tableModel = new DiskTableModel(diskService.getMaximumUsage());

			TextTable textTable = new TextTable(tableModel);
			textTable.printTable();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
