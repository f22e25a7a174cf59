/*
 * Defines a mapper class whose only constructor passes zero to its superclass constructor.
 */
package com.garnoro.close;

import android.util.SparseIntArray;

import androidx.camera.core.impl.utils.executor.g_2;

public class DataBinderMapperImpl extends g_2 {
	static {
		new SparseIntArray(0);
	}

	public DataBinderMapperImpl() {
		super(0);
	}
}
