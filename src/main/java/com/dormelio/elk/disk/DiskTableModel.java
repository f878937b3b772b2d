/*
 * Feeds a Swing table straight from a disk-usage list, computing every cell on demand by indexing
 * into that list.
 */
package com.dormelio.elk.disk;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * One row per DiskUsage in list order; columns node, type and percent.
 */
public class DiskTableModel extends AbstractTableModel {

	private static final String[] COLUMNS = { "Node", "Type", "Percent" };

	private final List<DiskUsage> diskUsages;

	public DiskTableModel(List<DiskUsage> diskUsages) {
		this.diskUsages = diskUsages;
	}

	@Override
	public int getRowCount() {
		return diskUsages.size();
	}

	@Override
	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		// Column indexes 0 to 2 line up with the order getValueAt reads the fields in.
		return COLUMNS[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		DiskUsage diskUsage = diskUsages.get(row);
		switch (column) {
		case 0:
			return diskUsage.getNode();
		case 1:
			return diskUsage.getType();
		// Any column other than 0 or 1 lands here, so percent is returned for index 2 and for any
		// index past it.
		default:
			return diskUsage.getPercent();
		}
	}
}
