/*
 * Plain mutable record of seven public float fields, with no behaviour.
 */
package com.elrinix;

public class VertexData
{
	public float x;
	public float y;
	public float z;

	public float s;
	public float t;

	public float w;
	public float h;
}
