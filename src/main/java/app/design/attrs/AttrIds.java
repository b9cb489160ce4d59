package app.design.attrs;

/**
 * Ten consecutive ids in ascending order, shared as one static array.
 */
public abstract class AttrIds {
	// Input's attributes; attr type 0x7f01 (aapt v1 puts attr first), indices pinned in res/values/public.xml
	
	public static final int[] ids = {2130772626,
					2130772627, 
					2130772628, 
					2130772629, 
					2130772630, 
					2130772631, 
					2130772632, 
					2130772633, 
					2130772634, 
					2130772635};
}
