/*
 * Data for one list item of a given view type, with a name and a detail, plus either a file path
 * or a list of labels.
 */
package app.model;

import java.util.List;

import core.base.list.model.TypedItem;

public class VirusItem implements TypedItem {

  public int type;
  public String name;
  public String path;
  public Detail detail;
  public List<String> labels;

  /**
   * Leaves labels null; the other constructor leaves path null instead.
   */
  public VirusItem(int type, String name, String path, Detail detail) {
    this.type = type;
    this.name = name;
    this.path = path;
    this.detail = detail;
  }

  public VirusItem(int type, String name, List<String> labels, Detail detail) {
    this.type = type;
    this.name = name;
    this.labels = labels;
    this.detail = detail;
  }

  @Override
  public int getType() {
    return type;
  }

  public interface Detail { }
}
