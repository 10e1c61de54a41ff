/*
 * Declares a single argument-free hook, onAction, with no result.
 */
package com.elrinix.interfaces;

public interface IActionnable {
	void onAction();
}
