// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.input;

/** key is the GLFW key code. */
public record KeyEvent(int key) {
}
