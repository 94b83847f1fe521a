/*
 * Names the two segmentation kinds: categories and colors.
 */
package com.selrerel.notes.db;

/**
 * Enum of the different segmentation constants.
 * 
 */
public enum SegmentationTypes {
		Categories,
		Colors
}
