package app.design.attrs;

/**
 * Ten consecutive ids in ascending order, shared as one static array.
 */
public abstract class AttrIds {
	
	public static final int[] ids = {2130969234,
					2130969235, 
					2130969236, 
					2130969237, 
					2130969238, 
					2130969239, 
					2130969240, 
					2130969241, 
					2130969242, 
					2130969243};
}
