package app.viewmodel;

import d.m.p;

public class GalleryViewModel extends i.a.b.i.a
{

  public p<String> data;

  /**
   * Holds a fixed text set once at construction.
   */
  public GalleryViewModel() {
    data = new p<>();
    data.i("This is gallery fragment");
  }
}
