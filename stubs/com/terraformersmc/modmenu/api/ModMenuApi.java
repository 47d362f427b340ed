// Stand-in for Mod Menu's ModMenuApi: the type of the "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
