/*
 * Extends OneLevelExam with per-page state: the option list given to the constructor, and a
 * selection array that setSelectPos replaces. The constructor forwards its first twenty arguments
 * to the parent unchanged.
 */
package com.melsaren.oneoffice.mode;

import java.util.List;

/**
 * A question as shown on one practice page: the row's values plus its options and the chosen
 * option. selectPos[0] is the chosen option, 1-based, or 0 while none is chosen.
 */
public class Exam extends OneLevelExam {

    /**
     * Pinned at 1 so serialized instances stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;

    private List<SelectionInfo> selectionInfos;
    /**
     * Each new Exam gets its own one-element array holding 0; setSelectPos swaps the reference
     * instead of copying values.
     */
    private Integer[] selectPos = {0};

    public Exam(Long id, String title, String selection, String desc, String answer, int level, int title_type, int num, int isError, String errorTime, int isCollect, String collectTime, int practiceTimes, int errorCount, String note, int correctCount, String img, int type, String descImg, int jingXuan, List<SelectionInfo> selectionInfos) {
        super(id, title, selection, desc, answer, level, title_type, num, isError, errorTime, isCollect, collectTime, practiceTimes, errorCount, note, correctCount, img, type, descImg, jingXuan);
        this.selectionInfos = selectionInfos;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
