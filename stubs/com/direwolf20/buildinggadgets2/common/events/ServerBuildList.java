// Stand-in for Building Gadgets 2.
package com.direwolf20.buildinggadgets2.common.events;

public class ServerBuildList {
  public enum BuildType { BUILD, EXCHANGE, DESTROY, COPY, CUT, UNDO }
}
