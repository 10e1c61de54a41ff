/*
 * Loads named animation sections from a binary resource. The resource holds a section count, then
 * for each section a name string and a frame count. Each frame follows as a duration int, a byte
 * length int, and that many bytes that Engine decodes into a bitmap. Any IOException is printed
 * and load returns null. indexOf finds the first section with the name and throws RuntimeException
 * naming it when none matches.
 */
package app.sprite;

import java.io.IOException;

import app.game.AssetIndex;
import app.game.BinaryReader;
import com.renriren.engine.Engine;

public final class SpriteSet {
	
	public Section[] sections;
	
	public static SpriteSet load(int resId) {
		try (BinaryReader in = AssetIndex.openReader(resId)) {
			SpriteSet sset = new SpriteSet();
			sset.sections = new Section[in.readInt()];
			for (int i = 0; i < sset.sections.length; i++) {
				Section section = new Section();
				sset.sections[i] = section;
				section.name = in.readString();
				section.frames = new Frame[in.readInt()];
				for (int j = 0; j < section.frames.length; j++) {
					Frame frame = new Frame();
					section.frames[j] = frame;
					frame.duration = in.readInt();
					frame.bitmap = Engine.decodeBitmap(in.readBytes(in.readInt()));
				}
			}
			return sset;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public Section getSection(int n) {
		return sections[n];
	}

	public int indexOf(String name) {
		for (int i = 0; i < sections.length; i++) {
			if (name.equals(sections[i].name)) {
				return i;
			}
		}
		throw new RuntimeException(name);
	}
}
