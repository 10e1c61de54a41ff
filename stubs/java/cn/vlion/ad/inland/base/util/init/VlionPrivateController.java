// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.util.init;

public class VlionPrivateController {
}
