// Stand-in for Minecraft's SoundEvents, for running the mod here.
package net.minecraft.sounds;

/** The sounds the mod plays; sounds are not played here. */
public class SoundEvents {
    /**
     * Each constant is a bare SoundEvent with no id, told apart only by identity; Minecraft's are
     * registered under their sound ids.
     */
    public static final SoundEvent f_11671_ = new SoundEvent();
    public static final SoundEvent f_11679_ = new SoundEvent();
    public static final SoundEvent f_11687_ = new SoundEvent();
    public static final SoundEvent f_11713_ = new SoundEvent();
    public static final SoundEvent f_11797_ = new SoundEvent();
    public static final SoundEvent f_11838_ = new SoundEvent();
    public static final SoundEvent f_11852_ = new SoundEvent();
    public static final SoundEvent f_11857_ = new SoundEvent();
    public static final SoundEvent f_11871_ = new SoundEvent();
    public static final SoundEvent f_11874_ = new SoundEvent();
    public static final SoundEvent f_11887_ = new SoundEvent();
    public static final SoundEvent f_11898_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_11936_ = new SoundEvent();
    public static final SoundEvent f_11937_ = new SoundEvent();
    public static final SoundEvent f_12279_ = new SoundEvent();
    public static final SoundEvent f_12313_ = new SoundEvent();
    public static final SoundEvent f_12317_ = new SoundEvent();
    public static final SoundEvent f_12323_ = new SoundEvent();
    public static final SoundEvent f_12447_ = new SoundEvent();
    public static final SoundEvent f_12616_ = new SoundEvent();
    public static final SoundEvent f_12619_ = new SoundEvent();
    public static final SoundEvent f_144074_ = new SoundEvent();
}
