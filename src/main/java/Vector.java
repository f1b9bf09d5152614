/**
 * A mutable 2D vector used for bird motion. add accumulates in place. max rescales the vector to a
 * length limit by recomputing x and y from its heading, and leaves shorter vectors unchanged.
 */
public class Vector {

	public double x, y;
	
	
	public void add(Vector v) {
		x += v.x;
		y += v.y;
	}
	public void max(Vector v) {
		max(mag(v));
	}
	public void max(double mag) {
		if (mag(this) > mag) {
			double theta = heading(this);
			x = Math.cos(theta)*mag;
			y = Math.sin(theta)*mag;
		}
	}
	public static double heading(Vector v) {
		if (v.x == 0) {
			return sign(v.y) * Math.PI /2;
		}
		return Math.atan(v.y/v.x);
	}
	public static int sign(double n) {
		return n >= 0 ? 1 : -1;
	}
	public static double mag(Vector v) {
		return Math.sqrt(Math.pow(v.x, 2) + Math.pow(v.y, 2));
	}
	public Vector(double x, double y) {
		this.x = x;
		this.y = y;
	}
	public Vector(Vector v) {
		this.x = v.x;
		this.y = v.y;
	}

}
