// Stand-in for Minecraft's Vec3, for running the mod here.
package net.minecraft.world.phys;

/**
 * Unlike Minecraft's Vec3, this stub doesn't override equals or hashCode, so two vectors with the
 * same coordinates aren't equal.
 */
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 add(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public Vec3 m_82549_(Vec3 other) {
        return add(other.f_82479_, other.f_82480_, other.f_82481_);
    }

    public Vec3 m_82546_(Vec3 other) {
        return add(-other.f_82479_, -other.f_82480_, -other.f_82481_);
    }

    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
    }

    public Vec3 m_82490_(double factor) {
        return m_82542_(factor, factor, factor);
    }

    public double m_82526_(Vec3 other) {
        return f_82479_ * other.f_82479_ + f_82480_ * other.f_82480_ + f_82481_ * other.f_82481_;
    }

    public double length() {
        return Math.sqrt(m_82526_(this));
    }

    public double horizontalDistance() {
        return Math.sqrt(f_82479_ * f_82479_ + f_82481_ * f_82481_);
    }

    /** The unit vector of the same direction, or zero for a vector too short to have one. */
    public Vec3 m_82541_() {
        double length = length();
        return length < 1.0E-4 ? ZERO : m_82490_(1.0 / length);
    }

    public double m_82554_(Vec3 other) {
        return m_82546_(other).length();
    }

    public Vec3 m_165921_(Vec3 to, double delta) {
        return m_82549_(to.m_82546_(this).m_82490_(delta));
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
