package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of collage layouts.
 */
public class LayoutDefinitionCategory implements Serializable {
    public String name;
    public ArrayList<LayoutDefinition> layouts;

    public LayoutDefinitionCategory(String name, ArrayList<LayoutDefinition> layouts) {
        this.name = name;
        this.layouts = layouts;
    }
}
