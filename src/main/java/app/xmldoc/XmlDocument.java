/*
 * Final, empty subclass of XmlDocumentBase: it adds nothing and blocks further subclassing.
 */
package app.xmldoc;

public final class XmlDocument extends XmlDocumentBase {
}
