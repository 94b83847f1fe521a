/*
 * Holds one change script's values, filled in through the setters; only step, precheck and sql can
 * be read back. Scripts compare by step alone, and copy returns a separate object carrying the
 * same values.
 */
package com.selrerel.notes.db;

/**
 * One step of res/raw/db_change_scripts.xml: the SQL that brings the database from step - 1 to step.
 * Ordered by step, so a sorted list runs in upgrade order.
 */
public class db_change_script implements Comparable<db_change_script> {

	private String title;
	private String version;
	/**
	 * Boxed; compareTo unboxes it on both sides, so every script in a list that gets sorted must
	 * have its step set.
	 */
	private Integer step;
	private String precheck;
	private String sql;
	private String rollback;
	private String created;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Integer getStep() {
		return step;
	}

	public void setStep(Integer step) {
		this.step = step;
	}

	public String getPrecheck() {
		return precheck;
	}

	public void setPrecheck(String precheck) {
		this.precheck = precheck;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public void setRollback(String rollback) {
		this.rollback = rollback;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	/**
	 * A field-by-field copy. Every field is an immutable String or Integer, so later setter calls
	 * on either object never show in the other.
	 */
	public db_change_script copy() {
		db_change_script copy = new db_change_script();
		copy.title = title;
		copy.version = version;
		copy.step = step;
		copy.precheck = precheck;
		copy.sql = sql;
		copy.rollback = rollback;
		copy.created = created;
		return copy;
	}

	public int compareTo(db_change_script another) {
		// Two scripts with the same step compare as equal; a sorted list then keeps no order of
		// its own between them.
		return step.compareTo(another.step);
	}
}
