// Stand-in for Minecraft's LocalPlayer: a level, an eye position and the active effects.
package net.minecraft.client.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public final ClientLevel clientLevel;
    private final Vec3 eyePosition;
    private final Set<MobEffect> effects = new HashSet<>();

    public LocalPlayer(ClientLevel clientLevel, Vec3 eyePosition) {
        this.clientLevel = clientLevel;
        this.eyePosition = eyePosition;
    }

    /**
     * Ignores partialTicks, unlike Minecraft, which interpolates the eye position.
     */
    public Vec3 getLightProbePosition(float partialTicks) {
        return eyePosition;
    }

    public void addEffect(MobEffect effect) {
        effects.add(effect);
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }
}
